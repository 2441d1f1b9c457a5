/*
 * Runs a four-page application form. Page 0 needs an auth status of 2 and a ticked agreement box.
 * Page 1 needs a name. Page 2 needs dance types, area, room and teacher counts, a region and an
 * address. Page 3 needs pictures and a description. The step field picks which bound layout is
 * visible, and both the on-screen back icons and the hardware back key move it down one page.
 * Option lists and the auth status are fetched in initData, and bottom dialogs write picks into
 * shared lists and fields. On submit, each image gets a storage token and is uploaded through one
 * shared uploader whose callbacks count successes, and joinApply is sent once the count reaches
 * the image total.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.AuthInfoBean;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BrandSettledActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    /**
     * The four pages in step order; showLayout indexes this list by step, so the id order here
     * must stay 0 to 3.
     */
    @BindViews({R.id.ll_brandsettled_layout1, R.id.ll_brandsettled_layout2, R.id.ll_brandsettled_layout3, R.id.ll_brandsettled_layout4})
    List<LinearLayout> layouts;
    @BindView(R.id.tv_brandsettled_title3)
    TextView tvBrandsettledTitle3;
    @BindView(R.id.tv_brandsettled_title4)
    TextView tvBrandsettledTitle4;
    @BindView(R.id.cb_brandsettled)
    CheckBox cbBrandsettled;
    @BindView(R.id.et_brandsettled_name)
    EditText etBrandsettledName;
    @BindView(R.id.tv_brandsettled_type)
    TextView tvBrandsettledType;
    @BindView(R.id.tv_brandsettled_area)
    TextView tvBrandsettledArea;
    @BindView(R.id.tv_brandsettled_room)
    TextView tvBrandsettledRoom;
    @BindView(R.id.tv_brandsettled_teacher)
    TextView tvBrandsettledTeacher;
    @BindView(R.id.tv_brandsettled_location)
    TextView tvBrandsettledLocation;
    @BindView(R.id.et_brandsettled_address)
    EditText etBrandsettledAddress;
    @BindView(R.id.et_brandsettled_desc)
    EditText etBrandsettledDesc;
    @BindView(R.id.rv_brandsettled_img)
    RecyclerView rvBrandsettledImg;

    /**
     * Current page index, 0 to 3; every change is followed by showLayout so only that page is
     * visible.
     */
    private int step;

    /**
     * Stays 0 until authInfo returns, so tapping the first next button before then shows the
     * certify dialog; only the value 2 lets the form advance.
     */
    private int authStatus;

    /**
     * Filled by the four load requests in initData; each item's choose flag is the selection state
     * that the picker dialogs draw and change.
     */
    private List<DanceTypeBean.ObjBean> typeList = new ArrayList<>();
    private List<DanceTypeBean.ObjBean> areaList = new ArrayList<>();
    private List<DanceTypeBean.ObjBean> roomList = new ArrayList<>();
    private List<DanceTypeBean.ObjBean> teacherList = new ArrayList<>();

    /**
     * sortAdapter and danceAdapter are created anew on every showPop call; adapter drives the
     * image grid and lives for the whole screen.
     */
    private CanRVAdapter sortAdapter;
    private CanRVAdapter danceAdapter;
    private CanRVAdapter adapter;

    /**
     * imgs holds local paths shown in the grid, with an empty string as the add slot. imgUrls
     * collects keys returned by finished uploads and is sent as picUrl. danceTypes holds keys of
     * the chosen dance types.
     */
    private List<String> imgs = new ArrayList<>();
    private List<String> imgUrls = new ArrayList<>();
    private List<String> danceTypes = new ArrayList<>();

    /**
     * Keys of the single-choice picks; they are null until picked, which the page 2 checks reject
     * through TextUtils.isEmpty.
     */
    private String area;
    private String roomNum;
    private String teacherNum;

    /**
     * Codes and names come back from ChooseAreaActivity; the codes are sent in joinApply, and the
     * names are only displayed.
     */
    private String province = "";
    private String city = "";
    private String county = "";

    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";

    /**
     * One uploader serves every image, so all uploads report into the same progress and result
     * callbacks of this activity.
     */
    private PLUploadSetting uploadSetting;
    private PLShortVideoUploader mShortVideoUploader;

    /**
     * Count of successful uploads. onUploadVideoSuccess compares it with uploadTotal to know when
     * to submit.
     */
    private int num;
    /**
     * Number of non-empty images in the current submit; onUploadVideoSuccess compares num against
     * it.
     */
    private int uploadTotal;
    private String picUrl;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_settled);
    }

    @Override
    public void initView() {
        // Start on the first page; showLayout hides the other three.
        step = 0;
        showLayout();

        // The listeners are registered once here, before any startUpload can run from the submit
        // button.
        uploadSetting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);

        // Builds the image grid and seeds it with the first add slot.
        initRecycler();
    }

    @Override
    public void initData() {
        // The five requests run without any ordering between them; a picker opened before its list
        // has arrived shows an empty list.
        danceType();
        joinFactoryArea();
        roomAmount();
        teacherAmount();
        authInfo();
    }

    @OnClick({R.id.iv_brandsettled_back1, R.id.tv_brandsettled_next1, R.id.iv_brandsettled_back2, R.id.tv_brandsettled_next2,
            R.id.iv_brandsettled_back3, R.id.tv_brandsettled_next3, R.id.tv_brandsettled_type, R.id.tv_brandsettled_area,
            R.id.tv_brandsettled_room, R.id.tv_brandsettled_teacher, R.id.tv_brandsettled_location,
            R.id.iv_brandsettled_back4, R.id.tv_brandsettled_next4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_brandsettled_back1:
                onBackPressed();
                break;
            case R.id.tv_brandsettled_next1:
                // Any status other than 2 opens the certify dialog instead of advancing;
                // doEventBus refreshes the status.
                if (authStatus != 2) {
                    showPopCertify();
                    return;
                }
                if (!cbBrandsettled.isChecked()) {
                    ToastUtils.showShort(mContext, "请同意厂牌入驻协议");
                    return;
                }
                step = 1;
                showLayout();
                break;
            case R.id.iv_brandsettled_back2:
                step = 0;
                showLayout();
                break;
            case R.id.tv_brandsettled_next2:
                // TextUtils.isEmpty only rejects an empty string, so a name of spaces passes.
                if (TextUtils.isEmpty(etBrandsettledName.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入厂牌名称");
                    return;
                }
                step = 2;
                showLayout();
                hideKeyboard(etBrandsettledName);
                break;
            case R.id.iv_brandsettled_back3:
                step = 1;
                showLayout();
                break;
            case R.id.tv_brandsettled_next3:
                // Checks follow the form order, and the first failure toasts and keeps page 2
                // open. The location is checked through its text, which only onActivityResult
                // sets.
                if (danceTypes.size() == 0) {
                    ToastUtils.showShort(mContext, "请选择舞蹈种类");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    ToastUtils.showShort(mContext, "请选择厂牌面积");
                    return;
                }
                if (TextUtils.isEmpty(roomNum)) {
                    ToastUtils.showShort(mContext, "请选择舞蹈室数量");
                    return;
                }
                if (TextUtils.isEmpty(teacherNum)) {
                    ToastUtils.showShort(mContext, "请选择导师数量");
                    return;
                }
                if (TextUtils.isEmpty(tvBrandsettledLocation.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(etBrandsettledAddress.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入详细地址");
                    return;
                }
                step = 3;
                showLayout();
                hideKeyboard(etBrandsettledAddress);
                break;
            case R.id.iv_brandsettled_back4:
                step = 2;
                showLayout();
                break;
            case R.id.tv_brandsettled_next4:
                hideKeyboard(etBrandsettledDesc);
                // Drops the empty add slot and any other empty entry so only real paths upload;
                // for example, imgs ["p1","p2",""] gives picked ["p1","p2"] and uploadTotal 2.
                List<String> picked = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    if (!TextUtils.isEmpty(imgs.get(i))) picked.add(imgs.get(i));
                }
                if (picked.size() == 0) {
                    ToastUtils.showShort(mContext, "请上传图片");
                    return;
                }
                if (TextUtils.isEmpty(etBrandsettledDesc.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入厂牌介绍");
                    return;
                }
                // The HUD is dismissed by the failure paths in storeToken and onUploadVideoFailed.
                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                // The counter and collected keys are reset before the loop, so a repeated tap
                // starts a fresh count for this batch.
                num = 0;
                imgUrls.clear();
                uploadTotal = picked.size();
                // One token request per image; the responses are asynchronous, so uploads start in
                // whatever order the tokens return.
                for (int i = 0; i < picked.size(); i++) {
                    storeToken(picked.get(i));
                }
                break;
            case R.id.tv_brandsettled_type:
                // The showPop argument picks the list: 1 dance types (several choices), 2 area, 3
                // rooms, 4 teachers (one choice each).
                showPop(1);
                break;
            case R.id.tv_brandsettled_area:
                showPop(2);
                break;
            case R.id.tv_brandsettled_room:
                showPop(3);
                break;
            case R.id.tv_brandsettled_teacher:
                showPop(4);
                break;
            case R.id.tv_brandsettled_location:
                // Request code 1 is matched in onActivityResult; the extra type 3 is passed to
                // ChooseAreaActivity as-is.
                Intent it = new Intent(mContext, ChooseAreaActivity.class);
                it.putExtra("type", 3);
                startActivityForResult(it, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void doEventBus(String event) {
        // Only the "Certify" event matters here; it re-reads authStatus so the first page can
        // advance after certifying.
        if (event.equals("Certify")) {
            authInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//设置返回按键功能
        //这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the back icons: it moves back one page and leaves the screen only from page
            // 0; returning true consumes the key.
            if (step > 0) {
                step--;
                showLayout();
            } else {
                onBackPressed();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 1; any other result leaves the stored region
        // untouched.
        if (requestCode == 1 && resultCode == 1) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            county = data.getStringExtra("county");

            provinceName = data.getStringExtra("provinceName");
            cityName = data.getStringExtra("cityName");
            countyName = data.getStringExtra("countyName");

            // Names are joined with no separator; for example, "A", "B" and "C" display as "ABC".
            tvBrandsettledLocation.setText(provinceName + cityName + countyName);
        }
    }

    private void showLayout() {
        // The bound of 4 matches the size of the layouts list.
        for (int i = 0; i < 4; i++) {
            if (step == i) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void initRecycler() {
        // Grid of four columns; with a cap of eight entries it spans at most two rows.
        rvBrandsettledImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new CanRVAdapter<String>(rvBrandsettledImg, R.layout.item_report_img) {
            @Override
            protected void setView(CanHolderHelper helper, int position, String item) {
                RelativeLayout rl_item = helper.getView(R.id.rl_report);
                ImageView iv_img = helper.getView(R.id.iv_report_img);
                ImageView iv_delete = helper.getView(R.id.iv_report_delete);
                ImageView iv_add = helper.getView(R.id.iv_report_add);
                Glide.with(mContext).load(item).apply(new RequestOptions()
                        .placeholder(R.mipmap.image_default))
                        .into(iv_img);
                // An empty entry is the add slot, so it shows the add icon and hides delete.
                if (TextUtils.isEmpty(item)) {
                    iv_add.setVisibility(View.VISIBLE);
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_add.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);
                }

                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // with all 8 slots filled, deleting one brings back the empty "add" slot
                        if (imgs.size() == 8 && !TextUtils.isEmpty(imgs.get(7))) {
                            // position is the one captured when this row was bound; setList
                            // afterwards re-binds every row so later taps use fresh positions.
                            imgs.remove(position);
                            imgs.add("");
                        } else {
                            // With fewer than eight entries, the add slot is still present at the
                            // end, so a plain removal keeps it there.
                            imgs.remove(position);
                        }
                        adapter.setList(imgs);
                    }
                });

                rl_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks one image, cropped and compressed; only the compressed path is
                        // stored in imgs.
                        PictureSelector.create(BrandSettledActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                .isPreviewImage(false)// 是否可预览图片
                                .isEnableCrop(true)// 是否裁剪
                                .isCompress(true)// 是否压缩
                                .freeStyleCropEnabled(true)//是否能自由拖动
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // With fewer than eight entries the pick is inserted,
                                        // pushing the add slot right: ["a",""] and a tap on
                                        // position 1 give ["a",path,""]. At eight entries the
                                        // tapped entry is replaced, so tapping the add slot of
                                        // seven images plus "" fills it and leaves no add slot.
                                        if (imgs.size() >= 8) {
                                            imgs.set(position, result.get(0).getCompressPath());
                                        } else {
                                            imgs.add(position, result.get(0).getCompressPath());
                                        }
                                        adapter.setList(imgs);
                                    }
                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }


        };
        rvBrandsettledImg.setAdapter(adapter);
        // The grid starts as a single add slot.
        imgs.add("");
        adapter.setList(imgs);
    }

    /**
     * Shown while the auth status is not 2; confirm opens CertifyActivity and closes the dialog,
     * and cancel only closes it.
     */
    private void showPopCertify() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_accunt)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_pop_account_title, "实名认证");
                        holder.setText(R.id.tv_pop_account_desc, "完成实名认证后才可以申请入驻");
                        holder.setText(R.id.tv_pop_account_confirm, "去认证");
                        holder.setOnClickListener(R.id.tv_pop_account_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_pop_account_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext,CertifyActivity.class));
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * One dialog serves all four pickers, with type choosing the title, layout and list. Picks
     * take effect at once on tap, and confirm and cancel both only dismiss, so cancel does not
     * undo a pick.
     */
    private void showPop(final int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_brand_settled)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (type == 1) {
                            holder.setText(R.id.tv_brand_settled_title, "课程种类");
                        } else if (type == 2) {
                            holder.setText(R.id.tv_brand_settled_title, "总面积");
                        } else if (type == 3) {
                            holder.setText(R.id.tv_brand_settled_title, "舞蹈室");
                        } else if (type == 4) {
                            holder.setText(R.id.tv_brand_settled_title, "上课导师");
                        }

                        final RecyclerView rv_sort = holder.getView(R.id.rv_brand_settled);
                        // Type 1 is a three-column grid where several items can be chosen.
                        if (type == 1) {
                            rv_sort.setLayoutManager(new GridLayoutManager(mContext, 3));
                            danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rv_sort, R.layout.item_popdancetype) {
                                @Override
                                protected void setView(CanHolderHelper helper, final int position, final DanceTypeBean.ObjBean item) {
                                    TextView tv_type = helper.getTextView(R.id.tv_item_popdancetype);

                                    tv_type.setText(item.getName());

                                    if (item.isChoose()) {
                                        tv_type.setTextColor(Color.parseColor("#FF4117"));
                                        tv_type.setBackgroundResource(R.drawable.solid_redlight_30);

                                    } else {
                                        tv_type.setTextColor(Color.parseColor("#2B2C30"));
                                        tv_type.setBackgroundResource(R.drawable.solid_gray_40);
                                    }

                                    tv_type.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap toggles the item: a chosen one is removed from
                                            // danceTypes, otherwise its key is appended. The
                                            // summary text shows the last added name followed by
                                            // "..". position indexes typeList, the same list the
                                            // adapter shows.
                                            if (item.isChoose()) {
                                                danceTypes.remove(item.getKey());
                                                typeList.get(position).setChoose(false);
                                            } else {
                                                tvBrandsettledType.setText(item.getName() + "..");
                                                danceTypes.add(item.getKey());
                                                typeList.get(position).setChoose(true);
                                            }
                                            danceAdapter.setList(typeList);
                                        }
                                    });
                                }

                                @Override
                                protected void setItemListener(CanHolderHelper helper) {

                                }
                            };
                            rv_sort.setAdapter(danceAdapter);
                            danceAdapter.setList(typeList);
                        } else {
                            // Types 2 to 4 use a vertical list with a check icon on the chosen
                            // row.
                            rv_sort.setLayoutManager(new LinearLayoutManager(mContext));
                            sortAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rv_sort, R.layout.item_popsex) {
                                @Override
                                protected void setView(CanHolderHelper helper, final int position, final DanceTypeBean.ObjBean item) {
                                    TextView tv_sort = helper.getTextView(R.id.tv_item_popsex);
                                    ImageView iv_sort = helper.getImageView(R.id.iv_item_popsex);

                                    tv_sort.setText(item.getName());

                                    if (item.isChoose()) {
                                        iv_sort.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_sort.setVisibility(View.GONE);
                                    }

                                    tv_sort.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each branch stores the key, shows the name, and
                                            // clears choose on every other row so at most one row
                                            // is marked.
                                            if (type == 2) {
                                                area = item.getKey();
                                                tvBrandsettledArea.setText(item.getName());
                                                for (int i = 0; i < areaList.size(); i++) {
                                                    if (i == position) {
                                                        areaList.get(i).setChoose(true);
                                                    } else {
                                                        areaList.get(i).setChoose(false);
                                                    }
                                                }
                                                sortAdapter.setList(areaList);
                                            } else if (type == 3) {
                                                roomNum = item.getKey();
                                                tvBrandsettledRoom.setText(item.getName());
                                                for (int i = 0; i < roomList.size(); i++) {
                                                    if (i == position) {
                                                        roomList.get(i).setChoose(true);
                                                    } else {
                                                        roomList.get(i).setChoose(false);
                                                    }
                                                }
                                                sortAdapter.setList(roomList);
                                            } else if (type == 4) {
                                                teacherNum = item.getKey();
                                                tvBrandsettledTeacher.setText(item.getName());
                                                for (int i = 0; i < teacherList.size(); i++) {
                                                    if (i == position) {
                                                        teacherList.get(i).setChoose(true);
                                                    } else {
                                                        teacherList.get(i).setChoose(false);
                                                    }
                                                }
                                                sortAdapter.setList(teacherList);
                                            }
                                        }
                                    });
                                }

                                @Override
                                protected void setItemListener(CanHolderHelper helper) {

                                }
                            };
                            rv_sort.setAdapter(sortAdapter);

                            // Loads the list matching type into the new adapter.
                            if (type == 2) {
                                sortAdapter.setList(areaList);
                            } else if (type == 3) {
                                sortAdapter.setList(roomList);
                            } else if (type == 4) {
                                sortAdapter.setList(teacherList);
                            }
                        }
                        holder.setOnClickListener(R.id.tv_brand_settled_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tv_brand_settled_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * GET with no parameters; the result is appended to typeList, which starts empty. On error
     * only a toast shows and the list stays as it was.
     */
    private void danceType() {
        HashMap<String, String> params = new HashMap<>();

        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                DanceTypeBean bean = new Gson().fromJson(data, DanceTypeBean.class);

                typeList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same pattern as danceType, filling areaList for picker type 2.
     */
    private void joinFactoryArea() {
        HashMap<String, String> params = new HashMap<>();

        HttpBusiness.getInstance().get(mContext, "search/baseItem/joinfactoryArea", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                DanceTypeBean bean = new Gson().fromJson(data, DanceTypeBean.class);

                areaList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same pattern, filling roomList for picker type 3.
     */
    private void roomAmount() {
        HashMap<String, String> params = new HashMap<>();

        HttpBusiness.getInstance().get(mContext, "search/baseItem/roomAmount", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                DanceTypeBean bean = new Gson().fromJson(data, DanceTypeBean.class);

                roomList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same pattern, filling teacherList for picker type 4.
     */
    private void teacherAmount() {
        HashMap<String, String> params = new HashMap<>();

        HttpBusiness.getInstance().get(mContext, "search/baseItem/teacherAmount", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                DanceTypeBean bean = new Gson().fromJson(data, DanceTypeBean.class);

                teacherList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Called from initData and again on each Certify event; a failure leaves authStatus at its
     * last value.
     */
    private void authInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");

        HttpBusiness.getInstance().postMap(mContext, "front/setting/authInfo", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                AuthInfoBean bean = new Gson().fromJson(data, AuthInfoBean.class);
                // The status is read from obj.auth in the parsed response.
                authStatus = bean.getObj().getAuth().getAuthStatus();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Runs from onUploadVideoSuccess once num equals uploadTotal; the guard stops a request
     * without any image keys.
     */
    private void joinApply() {
        if (imgUrls.size() == 0) {
            ToastUtils.showShort(mContext, "请上传图片");
            return;
        }
        // A raw map is used because the values mix Strings with the Integer agree flag.
        HashMap params = new HashMap<>();

        params.put("name", etBrandsettledName.getText().toString());

        StringBuilder stringBuilder = new StringBuilder();
        // Joins the keys with commas and no trailing comma; for example, ["k1","k2"] becomes
        // "k1,k2".
        for (int i = 0; i < danceTypes.size(); i++) {
            if (i == 0) {
                stringBuilder.append(danceTypes.get(i));
            } else {
                stringBuilder.append(",").append(danceTypes.get(i));
            }
        }
        params.put("danceTypes", stringBuilder.toString());
        params.put("area", area);
        params.put("roomAmount", roomNum);
        params.put("teacherAmount", teacherNum);
        params.put("provinceCode", province);
        params.put("cityCode", city);
        params.put("countyCode", county);
        params.put("detailAddress", etBrandsettledAddress.getText().toString());
        params.put("description", etBrandsettledDesc.getText().toString());
        // Sent as 1 because leaving page 0 required the agreement box to be ticked.
        params.put("agree", 1);

        StringBuilder imgBuilder = new StringBuilder();
        // Joined the same way; the order follows upload completion order, not grid order.
        for (int i = 0; i < imgUrls.size(); i++) {
            if (i == 0) {
                imgBuilder.append(imgUrls.get(i));
            } else {
                imgBuilder.append(",").append(imgUrls.get(i));
            }
        }
        params.put("picUrl", imgBuilder.toString());


        // On success it toasts and leaves the screen; on error it only toasts, and the stored keys
        // remain in imgUrls.
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/joinApply", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext, "提交成功");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * img is captured by the callback, so each token response starts the upload for its own image.
     */
    private void storeToken(String img) {
        HashMap<String, String> params = new HashMap<>();

        HttpBusiness.getInstance().get(mContext, "front/store/token", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                StoreTokenBean bean = new Gson().fromJson(data, StoreTokenBean.class);
                Log.d("img", img);
                // The token from obj and the local path go to the shared uploader, whose result
                // arrives in onUploadVideoSuccess or onUploadVideoFailed.
                mShortVideoUploader.startUpload(img, bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
                SimpleHUD.dismiss();
            }
        });
    }

    @Override
    public void onUploadProgress(String key, double percent) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject response) {
        // The response is parsed into UploadBean, and its key is what joinApply sends as part of
        // picUrl.
        UploadBean bean = new Gson().fromJson(response.toString(), UploadBean.class);
        imgUrls.add(bean.getKey());
        num++;
        // submit once every selected image has been uploaded
        if (num == uploadTotal) {
            joinApply();
        }
    }

    @Override
    public void onUploadVideoFailed(int code, String error) {
        ToastUtils.showShort(mContext, error);
        SimpleHUD.dismiss();
    }
}
