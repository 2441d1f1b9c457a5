/*
 * Shows the app's label and its package version name, with a title-bar back button. All the work
 * is done in initView, and initData is empty.
 */
package com.obrito.playdance.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;

/**
 * 关于我们：应用名称和版本号。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_about_us_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // If the package lookup below throws, version keeps this initial value and the label still
        // shows, with nothing after the prefix.
        String version = "";
        try {
            // Flag 0 asks the package manager for the basic package fields only, which include
            // versionName.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_about_us_version)).setText("版本 " + version);
    }

    @Override
    public void initData() {

    }
}
