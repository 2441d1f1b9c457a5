/*
 * Hosts a QR scanning fragment with a custom camera layout. When a scan's text contains "id=", the
 * rest of the text is read as an int and a profile screen opens for that id. The back icon closes
 * the screen, and the code icon opens the user's own QR screen.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanCodeActivity extends BaseActivity {

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status bar is transparent and the window is not fitted to it, so the camera view
        // extends under the bar.
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(true).
                statusBarColor(R.color.transparent).statusBarDarkFont(false, 0).init();
        setContentView(R.layout.activity_scan_code);
    }

    @Override
    public void initView() {
        //初始化zxing
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                //result就是二维码内容
                int idIndex = result.indexOf("id=");
                // Text without "id=" is ignored and scanning continues.
                if (idIndex < 0) {
                    return;
                }
                int id;
                try {
                    // Everything after "id=" must be a plain integer. For example, "...?id=42"
                    // gives 42, while "id=42&x=1" fails to parse and is ignored.
                    id = Integer.parseInt(result.substring(idIndex + 3));
                } catch (NumberFormatException e) {
                    return;
                }
                // Passes 2 as the profile screen's mode along with the scanned id.
                PersonalInfoActivity.startAty(mContext, 2, id);

            }

            // Failed decodes are ignored so the scanner keeps running.
            @Override
            public void onAnalyzeFailed() {
            }
        });
        //设置扫描页面
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.fl_my_container, captureFragment).
                commit();
    }

    @Override
    public void initData() {

    }

    /**
     * Routes the two icons bound by the generated binding.
     */
    @OnClick({R.id.iv_scan_back, R.id.iv_scan_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                onBackPressed();
                break;
            case R.id.iv_scan_code:
                startActivity(new Intent(mContext, MyQrcodeActivity.class));
                break;
        }
    }
}
