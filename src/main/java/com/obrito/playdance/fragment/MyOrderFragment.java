/*
 * Shows a paged, pull-to-refresh list of the user's orders, filtered by the int passed to
 * newInstance. The page field links the steps: lazyLoad, a pull-to-refresh and a successful cancel
 * all set page to 1 and call initData. initData turns the tab type into request values for
 * orderList. On success orderList replaces the adapter list for page 1 or appends later pages,
 * then advances page. Rows built in initRecycler open the pay or detail screen, or call
 * orderCancel. Alipay results travel from a worker thread to mHandler as SDK_PAY_FLAG messages,
 * and startWechatPay hands a pay request to the WeChat SDK.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.MyOrderDetailActivity;
import com.obrito.playdance.activity.PayOrderActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.OrderListBean;
import com.obrito.playdance.bean.PayResult;
import com.obrito.playdance.bean.WxPayBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class MyOrderFragment extends BaseFragment {

    /**
     * These three views are assigned by MyOrderFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_myorder) RecyclerView rv_myorder;
    @BindView(R.id.srl_myorder) SmartRefreshLayout srlMyorder;
    @BindView(R.id.ll_nodata) LinearLayout llNodata;
    /**
     * Created in initRecycler and filled by orderList through setList for page 1 or addMoreList
     * for later pages.
     */
    private CanRVAdapter adapter;

    /**
     * The type is stored both on the field and in the arguments bundle. initView reads it back
     * from the bundle, so the value survives the system recreating the fragment from its
     * arguments.
     */
    public static MyOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.type = type;
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * page is the 1-based pageNum sent to the server and only advances after a successful load.
     * type picks the request in initData.
     */
    private int page, type;

    @Override
    protected int setContentViewById() { return R.layout.fragment_my_order; }

    @Override
    protected void initView(View view) {

        if (getArguments() != null) {
            // If the key is absent, the field's current value is kept as the default.
            type = getArguments().getInt("type", type);
        }

        srlMyorder.setRefreshHeader(new ClassicsHeader(mContext));
        srlMyorder.setRefreshFooter(new ClassicsFooter(mContext));

        srlMyorder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more leaves page alone, so it asks for the page number the last successful
                // load advanced to.
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the result replaces the list instead of being
                // appended to it.
                page = 1;
                initData();
            }
        });

        initRecycler();

    }

    @Override
    protected void lazyLoad() {
        // The first load also starts from page 1.
        page = 1;
        initData();
    }

    /**
     * Maps the tab type to the status and type sent by orderList: 1 gives ("", 1), 2 gives ("1",
     * 1) and 4 gives ("", 2). Type 3 and any other value send no request.
     */
    private void initData() {
        if (type == 1) {
            orderList("", 1);
        } else if (type == 2) {
            orderList("1", 1);
        } else if (type == 3) {
            // type 3 loads nothing
        } else if (type == 4) {
            orderList("", 2);
        }
    }

    private void initRecycler() {

        rv_myorder.setLayoutManager(new LinearLayoutManager(mContext));
        // setView runs on every bind. It replaces the row's click listeners each time, so they
        // always capture the bean now shown in that row.
        adapter = new CanRVAdapter<OrderListBean.ObjBean.ListBean>(rv_myorder, R.layout.item_myorder) {

            @Override
            protected void setView(CanHolderHelper helper, int position, final OrderListBean.ObjBean.ListBean bean) {

                helper.setText(R.id.tv_order_time, bean.getCreateTime());
                helper.setText(R.id.tv_order_status, bean.getStatusStr());
                helper.setText(R.id.tv_order_title, bean.getProductName());

                // Prefixes the ¥ sign to the sale price, e.g. a salePrice of 199 shows as ¥199.
                helper.setText(R.id.tv_order_price, "\u00A5" + bean.getSalePrice());

                TextView payText = helper.getTextView(R.id.tv_order_pay);
                TextView cancelText = helper.getTextView(R.id.tv_order_cancel);
                ImageView ivImg = helper.getImageView(R.id.iv_order_img);
                ImageView ivStatus = helper.getImageView(R.id.iv_order_status);
                LinearLayout llPay = helper.getView(R.id.ll_order_pay);
                LinearLayout llOrder = helper.getView(R.id.ll_order);

                // The description and image are filled only when productInfo is present. Otherwise
                // they are cleared so a recycled row does not show stale content.
                if (bean.getProductInfo() != null) {

                    // Product type 2 gets one class-count suffix and every other type gets the
                    // other. Both put two spaces between the dance type and the count.
                    if (bean.getProductInfo().getProductType() == 2) {
                        helper.setText(R.id.tv_order_desc, bean.getProductInfo().getDanceType() + "  " + bean.getTotalClasses() + "课时");
                    } else {
                        helper.setText(R.id.tv_order_desc, bean.getProductInfo().getDanceType() + "  " + bean.getTotalClasses() + "节课");
                    }

                    Glide.with(mContext)
                            .load(bean.getProductInfo().getPicFullUrl())
                            .apply(new RequestOptions().placeholder(R.mipmap.image_default))
                            .into(ivImg);
                } else {
                    helper.setText(R.id.tv_order_desc, "");
                    // Clearing the Glide request keeps an earlier load, started for a recycled
                    // row, from landing in this image after the placeholder is set.
                    Glide.with(mContext).clear(ivImg);
                    ivImg.setImageResource(R.mipmap.image_default);
                }

                // Status codes map to three icons: 1, 3 and 4 show order_going; 6, 7, 8 and 10
                // show order_delete; every other value, such as 2, 5 or 9, shows order_finish.
                if (bean.getStatus() == 1 || bean.getStatus() == 3 || bean.getStatus() == 4) {
                    ivStatus.setImageResource(R.mipmap.order_going);
                } else if (bean.getStatus() == 6 || bean.getStatus() == 7 || bean.getStatus() == 8 || bean.getStatus() == 10) {
                    ivStatus.setImageResource(R.mipmap.order_delete);
                } else {
                    ivStatus.setImageResource(R.mipmap.order_finish);
                }

                // Only status 1 shows the ll_order_pay block.
                if (bean.getStatus() == 1) {
                    llPay.setVisibility(View.VISIBLE);
                } else {
                    llPay.setVisibility(View.GONE);
                }

                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success orderCancel reloads from page 1, so this row is rebuilt with
                        // its new status.
                        orderCancel(bean.getId());
                    }
                });

                payText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        it = new Intent(mContext, PayOrderActivity.class);
                        it.putExtra("id", bean.getId());
                        // The price goes out as a String built from actualPrice, while the row
                        // itself displays salePrice.
                        it.putExtra("price", "" + bean.getActualPrice());
                        // danceType and type are added only when productInfo is present, so the
                        // pay screen has to cope with these extras being absent.
                        if (bean.getProductInfo() != null) {
                            it.putExtra("danceType", bean.getProductInfo().getDanceType());
                        }
                        it.putExtra("createTime", bean.getCreateTime());
                        it.putExtra("courseNum", bean.getTotalClasses());
                        it.putExtra("status", bean.getStatus());
                        if (bean.getProductInfo() != null) {
                            it.putExtra("type", bean.getProductInfo().getProductTypeStr());
                        }
                        startActivity(it);
                    }
                });

                llOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        it = new Intent(mContext, MyOrderDetailActivity.class);
                        it.putExtra("id", bean.getId());
                        it.putExtra("status", bean.getStatus());
                        // Under the key "type" this sends the fragment's tab int, while the pay
                        // screen receives the product type string under the same key.
                        it.putExtra("type", type);
                        startActivity(it);
                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rv_myorder.setAdapter(adapter);

    }

    /**
     * The type parameter shadows the field. It carries the request value chosen in initData, not
     * the tab type. The page size of 10 is also the threshold used below to detect the last page.
     */
    private void orderList(String status, int type) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("status", status);
        params.put("type", type);
        params.put("userId", SPUtil.getInfo("UserId"));

        HttpBusiness.getInstance().postMap(mContext, "front/order/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                // The same callback serves both refresh and load more, so both indicators are
                // finished on every success.
                srlMyorder.finishRefresh();
                srlMyorder.finishLoadMore();

                OrderListBean bean = new Gson().fromJson(result, OrderListBean.class);
                // The empty view appears only when page 1 comes back empty. An empty later page
                // leaves the current rows and the view as they are.
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                // A page shorter than 10 turns off load more. For example, 7 rows on page 1 means
                // pulling up sends no further request.
                if (bean.getObj().getList().size() < 10) {
                    srlMyorder.setNoMoreData(true);
                }

                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                // After page 1 loads, page becomes 2, so the next load more requests page 2.
                page ++;
            }

            @Override
            public void onError(String errorMsg) {
                // On failure page is unchanged, so the next pull asks for the same page again.
                srlMyorder.finishRefresh();
                srlMyorder.finishLoadMore();
                ToastUtils.showShort(mContext, errorMsg);
            }
        });

    }

    /**
     * Posts the order id to the cancel endpoint. On success it shows a toast and reloads the list
     * from page 1.
     */
    private void orderCancel(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/order/orderCancel", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "订单已取消");
                page = 1;
                initData();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * The what value that tags Alipay result messages sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * fragment. That is how pay results from toAlipay's worker thread get back to that thread to
     * show a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Log.d("alipay", (String) msg.obj);
                    // PayResult splits the raw result string into result, memo and resultStatus.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String memo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 9000 means the payment succeeded
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(mContext, "支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort(mContext, memo);
                    } else {
                        ToastUtils.showShort(mContext, memo);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * pay waits until the Alipay flow ends, so it runs on a new thread. That thread wraps the raw
     * result string in an SDK_PAY_FLAG message for mHandler.
     */
    public void toAlipay(final String payinfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(payinfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a WeChat PayReq from the prepay fields in bean and sends it. The same app id is used
     * to create the API, to register it and as the request's appId, and packageValue is the fixed
     * "Sign=WXPay".
     */
    private void startWechatPay(WxPayBean bean) {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = bean.getPartnerid();
        request.prepayId= bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= bean.getNoncestr();
        request.timeStamp= bean.getTimestamp();
        request.sign= bean.getSign();
        msgApi.sendReq(request);

    }

}
