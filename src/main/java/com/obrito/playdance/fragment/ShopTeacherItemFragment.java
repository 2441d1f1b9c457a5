/*
 * Shows one paged list of courses, class-grab entries or experience courses for a shop or teacher
 * screen, chosen by an integer type code and an id given at creation. initView wires
 * pull-to-refresh and load-more, and both go through initData, which maps the type to one of six
 * request methods and a status value. Each request method posts pageNum, pageSize 10 and its
 * filters. On success it replaces the adapter list for page 1 or appends for later pages, then
 * advances page. The shared page field is the only paging state: refresh and lazyLoad reset it to
 * 1, and load-more reuses whatever value the last success left. The row binder and click handler
 * read type again to pick which bean counts to show and which screen to open.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ClassDetailActivity;
import com.obrito.playdance.activity.TeacherStartClassActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.CoursetimeListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家-老师-课程管理：种类课程.
 *
 */
public class ShopTeacherItemFragment extends BaseFragment {

    /**
     * Hidden whenever a page comes back with rows, and shown when the first page comes back empty.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_shopteacher)
    SmartRefreshLayout srlShopteacher;
    @BindView(R.id.rv_shopteacher)
    RecyclerView rvShopteacher;
    /**
     * Created in initView through initRecycler; every request callback writes into it, so the
     * callbacks rely on initView having run first.
     */
    private CanRVAdapter adapter;
    /**
     * type picks the endpoint, the status and what each row shows; id is sent as chargeId or
     * teacherId depending on type; page is the next page number to request and is advanced only
     * after a successful response.
     */
    private int type, id, page;

    /**
     * Stores type and id both on the fields and in the arguments Bundle. The fields serve the
     * instance built here, while the Bundle is what Android restores when it recreates the
     * fragment through the no-argument constructor.
     */
    public static ShopTeacherItemFragment newInstance(int type, int id) {
        ShopTeacherItemFragment fragment = new ShopTeacherItemFragment();
        fragment.type = type;
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_shop_teacher_item;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The current field is the default, so it is kept if a key is absent; after recreation
            // the fields start at 0 and the Bundle supplies the real values.
            type = getArguments().getInt("type", type);
            id = getArguments().getInt("id", id);
        }
        srlShopteacher.setRefreshHeader(new ClassicsHeader(mContext));
        srlShopteacher.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more calls initData with page unchanged and relies on the previous success having
        // already advanced it. Refresh rewinds to page 1 so the response replaces the list instead
        // of appending to it.
        srlShopteacher.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        // Starting from page 1 makes the first response replace whatever the adapter holds.
        page = 1;
        initData();
    }

    private void initData() {
        // Maps each type code to a request method and the status it sends. The status order is not
        // sequential: for the grades lists, type 102 sends status 3 and 103 sends 2, and 112 sends
        // 3 to courseList. Type 212 sends neither status nor id, and any type not listed sends no
        // request at all.
        switch (type) {
            case 31:
                courseMyList(1);
                break;
            case 32:
                courseMyList(2);
                break;
            case 33:
                courseMyList(3);
                break;
            case 101:
                gradesList(1);
                break;
            case 102:
                gradesList(3);
                break;
            case 103:
                gradesList(2);
                break;
            case 111:
                courseList(1);
                break;
            case 112:
                courseList(3);
                break;
            case 201:
                gradesTeacherList(1);
                break;
            case 202:
                gradesTeacherList(3);
                break;
            case 203:
                gradesTeacherList(2);
                break;
            case 211:
                courseTeacherList(1);
                break;
            case 212:
                experienceList();//商家-所有体验课程
                break;
            case 213:
                courseTeacherList(3);
                break;
        }
    }

    private void initRecycler() {
        rvShopteacher.setLayoutManager(new LinearLayoutManager(mContext));
        // One adapter serves every type. The row layout is always item_cmine, and only the texts,
        // the image and the click target vary with type.
        adapter = new CanRVAdapter<CoursetimeListBean.ObjBean.ListBean>(rvShopteacher, R.layout.item_cmine) {
            @Override
            protected void setView(CanHolderHelper helper, int position, CoursetimeListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_itemcourseprice_title, bean.getName());

                // Grab-class types (101-103, 201-203) read studentAmount and remainClass, while
                // course types read studentShowTotal and remainClasses. The final else covers 212
                // and any unlisted type and shows the order count instead of the remaining
                // lessons.
                if (type == 101 || type == 102 || type == 103 || type == 201 || type == 202
                        || type == 203) {
                    //抢课列表
                    helper.setText(R.id.tv_itemcourseprice_type, bean.getStudentAmount() + "名学员");
                    helper.setText(R.id.tv_itemcourseprice_num, "待上" + bean.getRemainClass() + "节课");

                } else if (type == 111 || type == 112 || type == 211 || type == 213 || type == 31 || type == 32 || type == 33) {
                    //课程列表
                    helper.setText(R.id.tv_itemcourseprice_type, bean.getStudentShowTotal() + "名学员");
                    helper.setText(R.id.tv_itemcourseprice_num, "待上" + bean.getRemainClasses() + "节课");

                } else {
                    //体验课列表
                    helper.setText(R.id.tv_itemcourseprice_type, bean.getStudentAmount() + "名学员");
                    helper.setText(R.id.tv_itemcourseprice_num, bean.getOrderAmount() + "人已购买");
                }

                helper.setText(R.id.tv_itemcourseprice_level, bean.getDanceType());
                ImageView imageView = helper.getImageView(R.id.iv_itemcourseprice);
                LinearLayout view = helper.getView(R.id.ll_itemcourseprice);
                // Type 212 rows always use the bundled experience icon, and every other type loads
                // picFullUrl through Glide into the same view.
                if (type == 212) {
                    imageView.setImageResource(R.mipmap.experience_icon);
                } else {
                    Glide.with(mContext).load(bean.getPicFullUrl()).into(imageView);
                }
                // A fresh listener is set on every bind, so a recycled row opens the bean it
                // currently shows. Types 101-103, 201-203, 111-112, 211/213 and 31-33 open
                // ClassDetailActivity with type extra 11, 21, 12, 22 and 4 respectively. Type 212
                // opens TeacherStartClassActivity with type 20, and any other type ignores the
                // click.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 101 || type == 102 || type == 103) { //抢课列表
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 11);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        } else if (type == 201 || type == 202 || type == 203) {
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 21);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        } else if (type == 111 || type == 112) {
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 12);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        } else if (type == 211 || type == 213) {
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 22);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        } else if (type == 212) {
                            it = new Intent(mContext, TeacherStartClassActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("type", 20);
                            startActivity(it);
                        } else if (type == 31 || type == 32 || type == 33) { //课程列表
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 4);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        }
                    }
                });
            }

            // Left empty because row clicks are wired per bind in setView.
            @Override
            protected void setItemListener(CanHolderHelper holderHelper) {

            }
        };
        rvShopteacher.setAdapter(adapter);
    }

    /**
     * 抢课-状态列表（按负责人）
     */
    private void gradesList(int status) {
        // Filters by chargeId, whereas gradesTeacherList posts the same endpoint with teacherId
        // instead.
        Map<String, Object> map = new HashMap<>();
        map.put("chargeId", id);
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Both indicators are stopped because one callback serves both refresh and
                // load-more and cannot tell which one started the request.
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                CoursetimeListBean bean = new Gson().fromJson(result, CoursetimeListBean.class);
                // Rows hide the empty view; an empty first page shows it again.
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                // A page shorter than pageSize is taken as the last page. For example, page 1
                // returns 10 rows, so the list is replaced and page becomes 2; load-more then
                // returns 4 rows, which are appended, no-more-data is set and page becomes 3.
                if (bean.getObj().getList().size() < 10) {
                    srlShopteacher.setNoMoreData(true);
                }
                // Page 1 replaces the list, so a refresh discards rows from earlier pages.
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String msg) {
                // page is not advanced on error, so the next load-more or refresh asks for the
                // same page again.
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 老师-抢课-状态列表
     */
    private void gradesTeacherList(int status) {
        // Same endpoint and response handling as gradesList; only the key of the id differs.
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", id);
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                CoursetimeListBean bean = new Gson().fromJson(result, CoursetimeListBean.class);
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                if (bean.getObj().getList().size() < 10) {
                    srlShopteacher.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String msg) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 课程-状态列表（按负责人）
     */
    private void courseList(int status) {
        // Course endpoint filtered by chargeId, and courseTeacherList sends teacherId to the same
        // path.
        Map<String, Object> map = new HashMap<>();
        map.put("chargeId", id);
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/course/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                CoursetimeListBean bean = new Gson().fromJson(result, CoursetimeListBean.class);
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                if (bean.getObj().getList().size() < 10) {
                    srlShopteacher.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String msg) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 老师-课程-状态列表
     */
    private void courseTeacherList(int status) {
        // Shares its path and response handling with courseList but sends the id as teacherId.
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", id);
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/course/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                CoursetimeListBean bean = new Gson().fromJson(result, CoursetimeListBean.class);
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                if (bean.getObj().getList().size() < 10) {
                    srlShopteacher.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String msg) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 商家-所有体验课程
     */
    private void experienceList() {
        // Sends only the paging parameters, so for type 212 neither id nor status affects the
        // result.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/experCourse/experienceList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                CoursetimeListBean bean = new Gson().fromJson(result, CoursetimeListBean.class);
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                if (bean.getObj().getList().size() < 10) {
                    srlShopteacher.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String msg) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 我的课程-状态列表
     */
    private void courseMyList(int status) {
        // Sends status and paging but no id, so the result does not depend on the id passed to
        // newInstance.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/course/myList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                CoursetimeListBean bean = new Gson().fromJson(result, CoursetimeListBean.class);
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                if (bean.getObj().getList().size() < 10) {
                    srlShopteacher.setNoMoreData(true);
                }
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String msg) {
                srlShopteacher.finishRefresh();
                srlShopteacher.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

}
