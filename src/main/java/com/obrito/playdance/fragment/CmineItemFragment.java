/*
 * Shows one paged list of classes, courses, orders or trial courses in a pull-to-refresh
 * RecyclerView. The integer type given at creation decides which server list is fetched, which
 * fields each row shows and which screen a tap opens. First load, refresh, load-more and two
 * event-bus strings all go through initData, which switches on type to one of fourteen request
 * methods. Each request posts the page number, a page size of 10 and filters such as status or the
 * stored id, then parses the reply with Gson into CoursetimeListBean. The shared page counter
 * decides whether a reply replaces or extends the adapter's rows, and it advances after each
 * successful reply.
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
import com.obrito.playdance.activity.ClassHourActivity;
import com.obrito.playdance.activity.ExperienceCourseActivity;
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
 * Almost all behaviour hangs on the type field. A type with no case in initData sends no request
 * and leaves the list empty. Its rows would also show only the title.
 */
public class CmineItemFragment extends BaseFragment {


    /**
     * Bound by BindView from R.layout.fragment_cmine_item, so these views can only be used once
     * the base class has inflated and bound that layout, which happens before initView runs.
     */
    @BindView(R.id.rv_cmine)
    RecyclerView rv_cmine;
    @BindView(R.id.srl_cmine)
    SmartRefreshLayout srlCmine;
    /**
     * Placeholder shown in place of rows when the first page comes back empty; later empty pages
     * leave its visibility untouched.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * type picks the list; id is the owner filter, sent as factoryId, danceroomId, teacherId or
     * chargeId depending on type, and stays 0 when the fragment is made without one; page is the
     * next 1-based page to request and is shared by every request method and callback.
     */
    private int type, id, page;
    /**
     * Created once in initRecycler; each successful reply either replaces its rows (page 1) or
     * appends to them.
     */
    private CanRVAdapter adapter;

    /**
     * Used for list types that filter only by status or not at all. type is written both to the
     * field and to the arguments, so initView can restore it if the fragment is rebuilt from its
     * arguments; id keeps its default of 0.
     */
    public static CmineItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        CmineItemFragment fragment = new CmineItemFragment();
        fragment.type = type;
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for list types whose request filters by owner, such as 51–72 and 101–123. Both values
     * also go into the arguments so they survive recreation.
     */
    public static CmineItemFragment newInstance(int type, int id) {
        Bundle args = new Bundle();
        CmineItemFragment fragment = new CmineItemFragment();
        fragment.type = type;
        fragment.id = id;
        args.putInt("type", type);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_cmine_item;
    }

    @Override
    protected void initView(View view) {
        // Arguments win, with the current field values as defaults, so a fragment made by
        // newInstance ends up with the same type and id either way.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", type);
            id = args.getInt("id", id);
        }
        srlCmine.setRefreshHeader(new ClassicsHeader(mContext));
        srlCmine.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more keeps page where the last success left it, so it asks for the next page.
        // Refresh resets page to 1 first, so the reply replaces the current rows.
        srlCmine.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
        // Must run before any request can answer, because every onSuccess writes into adapter.
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        // First visible load always starts from page 1, even if an earlier load already advanced
        // the counter.
        page = 1;
        initData();
    }

    @Override
    public void doEventBus(String event) {
        // Any other event string is ignored. Both matching events reload from page 1 so that newly
        // created items appear at the top of a fresh list.
        if (event.equals("CreateCourse")) {// 更新列表
            page = 1;
            initData();
        }
        if (event.equals("CreateCourseTime")) {// 更新排期
            page = 1;
            initData();
        }
    }

    /**
     * Maps type to a request method and a status filter. The status number sent for a tab depends
     * on the endpoint. For example, case 21 sends 1 to gradesList while case 31 sends 2 to
     * classesMyList. Copy the numbers as they stand rather than assuming one shared scale.
     */
    private void initData() {
        switch (type) {
            // Cases 51–72 take no status and filter only by the stored id, so they need the
            // two-argument newInstance.
            case 51:// 舞蹈房班级申请列表
                danceGradesList();
                break;
            case 52:// 舞蹈房课程申请列表
                danceCourseList();
                break;
            case 61:// 老师班级申请列表
                teacherGradesList();
                break;
            case 62:// 老师课程申请列表
                teacherCourseList();
                break;
            case 71:// 收费方班级申请列表
                chargeGradesList();
                break;
            case 72:// 收费方课程申请列表
                chargeCourseList();
                break;

            case 21:// 招生中班级列表
                gradesList(1);
                break;
            case 22:// 已下架班级列表
                gradesList(3);
                break;
            case 23:// 申请中班级列表
                gradesList(2);
                break;
            case 31:// 招生中班级列表
                classesMyList(2);
                break;
            case 32:// 已开课班级列表
                classesMyList(1);
                break;
            case 33:// 已结课班级列表
                classesMyList(6);
                break;

            // Case 42 goes to a separate endpoint and is also drawn and opened differently in the
            // adapter below.
            case 41:// 招生中课程列表
                courseMyList(1);
                break;
            case 42:// 体验课课程列表
                experienceList();
                break;
            case 43:// 已下架课程列表
                courseMyList(2);
                break;
            case 44:// 申请中课程列表
                courseMyList(3);
                break;

            case 11:// 全部订单列表
                // An empty string is still sent as the status key rather than leaving the key out.
                myOrderList("");
                break;
            case 12:// 待支付订单列表
                myOrderList("4");
                break;
            case 13:
                myOrderList("5");
                break;
            case 14:
                myOrderList("6");
                break;

            // Cases 101–123 call the same endpoints as the status-only lists, but add factoryId
            // taken from the stored id.
            case 101:// 某个舞蹈机构的招生中班级列表
                gradesBrandList(1);
                break;
            case 102:// 某个舞蹈机构的已下架班级列表
                gradesBrandList(3);
                break;
            case 103:// 某个舞蹈机构的申请中班级列表
                gradesBrandList(2);
                break;

            case 111:// 某个舞蹈机构的招生中班级列表
                classesBrandList(2);
                break;
            case 112:// 某个舞蹈机构的已开课班级列表
                classesBrandList(1);
                break;
            case 113:// 某个舞蹈机构的已结课班级列表
                classesBrandList(6);
                break;

            case 121:// 某个舞蹈机构的招生中课程列表
                courseBrandList(1);
                break;
            case 122:// 某个舞蹈机构的已下架课程列表
                courseBrandList(2);
                break;
            case 123:// 某个舞蹈机构的申请中课程列表
                courseBrandList(3);
                break;
        }
    }

    /**
     * Rows use a vertical LinearLayoutManager and the item_cmine layout. The adapter reads type
     * and bean fields every time a row is bound, so row labels always follow the current type.
     */
    private void initRecycler() {
        rv_cmine.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<CoursetimeListBean.ObjBean.ListBean>(rv_cmine, R.layout.item_cmine) {

            @Override
            protected void setView(CanHolderHelper helper, int i, CoursetimeListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_itemcourseprice_title, bean.getName());
                // Class lists from the grades endpoint: student amount, dance type and classes
                // still to attend.
                if (type == 21 || type == 22 || type == 23 || type == 51 || type == 61 || type == 71 ||
                        type == 101 || type == 102 || type == 103) {
                    helper.setText(R.id.tv_itemcourseprice_type, bean.getStudentAmount() + "名学员");
                    helper.setText(R.id.tv_itemcourseprice_level, bean.getDanceType());
                    helper.setText(R.id.tv_itemcourseprice_num, "待上" + bean.getRemainClass() + "节课");
                } else if (type == 111 || type == 112 || type == 113 || type == 31 || type == 32 || type == 33) {
                    helper.setText(R.id.tv_itemcourseprice_type, bean.getSalesAmount() + "人购买");
                    helper.setText(R.id.tv_itemcourseprice_level, bean.getMinPrice() + "元起");
                    helper.setText(R.id.tv_itemcourseprice_num, bean.getDanceType());
                } else if (type == 41 || type == 43 || type == 44 || type == 52 || type == 62 || type == 72 ||
                        type == 11 || type == 12 || type == 13 || type == 14 || type == 121 || type == 122 || type == 123) {
                    helper.setText(R.id.tv_itemcourseprice_type, bean.getDanceType());
                    helper.setText(R.id.tv_itemcourseprice_level, bean.getStudentTotal() + "名学员");
                    helper.setText(R.id.tv_itemcourseprice_num, "待上" + bean.getTotalClasses() + "节课");
                } else if (type == 42) {
                    helper.setText(R.id.tv_itemcourseprice_type, bean.getStudentAmount() + "名学员");
                    helper.setText(R.id.tv_itemcourseprice_level, bean.getDanceType());
                    helper.setText(R.id.tv_itemcourseprice_num, bean.getOrderAmount() + "人已购买");
                }
                ImageView imageView = helper.getImageView(R.id.iv_itemcourseprice);
                LinearLayout linearLayout = helper.getView(R.id.ll_itemcourseprice);
                // Trial rows use a fixed local icon; every other type loads the bean's picture URL
                // through Glide.
                if (type == 42) {
                    imageView.setImageResource(R.mipmap.experience_icon);
                } else {
                    Glide.with(mContext).load(bean.getPicFullUrl()).into(imageView);
                }

                // A fresh listener is set on each bind and captures that row's bean, so a recycled
                // view always opens the item it currently shows.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Kept outside the if/else chain below. None of 101–103 matches any branch
                        // there, so each tap still starts exactly one activity.
                        if (type == 101 || type == 102 || type == 103) {
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 21);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        }

                        // Each branch sends its own type extra to the target screen, which can
                        // differ from this fragment's type. For example, type 22 opens
                        // ClassDetailActivity with type 1, and type 121 opens it with 22.
                        if (type == 21 || type == 22 || type == 23 || type == 24 || type == 51 || type == 61 || type == 71) {
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 1);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        } else if (type == 111 || type == 112 || type == 113) {
                            it = new Intent(mContext, ClassHourActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("type", 2);
                            startActivity(it);
                        } else if (type == 31 || type == 32 || type == 33) {
                            it = new Intent(mContext, ClassHourActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("type", 1);
                            startActivity(it);
                        } else if (type == 121 || type == 122 || type == 123) {
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 22);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        } else if (type == 41 || type == 43 || type == 44 || type == 52 || type == 62 || type == 72) {
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 2);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        } else if (type == 11 || type == 12 || type == 13 || type == 14) {
                            it = new Intent(mContext, ClassDetailActivity.class);
                            it.putExtra("type", 32);
                            it.putExtra("id", bean.getId());
                            it.putExtra("studentId", bean.getStudentId());
                            startActivity(it);
                        } else if (type == 42) {
                            it = new Intent(mContext, ExperienceCourseActivity.class);
                            it.putExtra("type", 2);
                            it.putExtra("id", bean.getId());
                            startActivity(it);
                        }
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        // The same adapter instance serves every request method, so only one list type is shown
        // per fragment.
        rv_cmine.setAdapter(adapter);
    }

    /*
     *  我的订单列表
     * */
    private void myOrderList(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        // Every request method in this fragment follows the same pattern: build the map, post it,
        // and in the callback stop the refresh indicators, update the empty view, set the
        // end-of-list flag, then replace or append rows.
        HttpBusiness.getInstance().postMap(mContext, "front/course/myOrderList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                // Both finish calls run because one callback serves both refresh and load-more;
                // whichever gesture is active gets closed.
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                // obj and its list are read directly in the checks that follow, so the reply is
                // expected to always carry both.
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                // The placeholder appears only when page 1 is empty. An empty later page just adds
                // nothing, leaving the earlier rows visible.
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                // A short page marks the end. For example, with 23 results the pages hold 10, 10
                // and 3 items, and the third reply disables further load-more.
                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // page still holds the number that was just requested, so this test tells a
                // first-page reply from a load-more reply.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                // Advances only on success, so a failed load-more asks for the same page again on
                // the next attempt.
                page++;
            }

            @Override
            public void onError(String errorStr) {
                // On failure the indicators are stopped and the list, page and placeholder are
                // left as they were; the server's error text is shown as a toast.
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  班级开售列表
     * */
    private void classesMyList(int status) {
        // Lists the user's own classes on the classes/myList endpoint, filtered only by status; no
        // owner id is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/classes/myList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                // After a successful refresh page becomes 2, so the next load-more fetches the
                // second page.
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  动舞机构班级列表
     * */
    private void classesBrandList(int status) {
        // Lists one factory's classes: id is sent as factoryId together with the status chosen by
        // cases 111–113.
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/classes/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                // A reply of exactly 10 items leaves load-more on, so the following request may
                // come back empty; that empty reply then sets the flag.
                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  班级列表
     * */
    private void gradesList(int status) {
        // Calls the same grades endpoint as the four methods below, but with only status and
        // paging, for cases 21–23.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                // No branch clears the no-more-data flag; the refresh gesture only resets page.
                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  动舞机构班级列表
     * */
    private void gradesBrandList(int status) {
        // Same endpoint and status values as gradesList, plus factoryId from id, for cases
        // 101–103.
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // Rows bound here use the first text group in setView, and a tap opens
                // ClassDetailActivity with type 21.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  我的舞蹈房班级列表
     * */
    private void danceGradesList() {
        // Classes for one dance room: id goes out as danceroomId, and no status key is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("danceroomId", id);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // With page 1 the adapter's rows are replaced outright, which is what a refresh or
                // one of the two events needs after items change.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  老师班级列表
     * */
    private void teacherGradesList() {
        // Classes for one teacher: id goes out as teacherId; the rest of the map matches
        // danceGradesList.
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", id);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // Taps on these rows open ClassDetailActivity with type 1, the same as the
                // fragment's own class tabs.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  收费方班级列表
     * */
    private void chargeGradesList() {
        // Classes for one charging party: id goes out as chargeId.
        Map<String, Object> map = new HashMap<>();
        map.put("chargeId", id);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // page was 1 when this request was built unless a load-more advanced it, and only
                // this callback moves it further.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  我的舞蹈房课程列表
     * */
    private void danceCourseList() {
        // Courses for one dance room on the course/list endpoint: id goes out as danceroomId and
        // no status is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("danceroomId", id);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/course/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // Course rows are bound by the third text group, showing studentTotal and
                // totalClasses.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  老师课程列表
     * */
    private void teacherCourseList() {
        // Courses for one teacher: id goes out as teacherId.
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", id);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/course/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // A tap on these rows opens ClassDetailActivity with type 2, shared with the other
                // course-list tabs.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  收费方课程列表
     * */
    private void chargeCourseList() {
        // Courses for one charging party: id goes out as chargeId.
        Map<String, Object> map = new HashMap<>();
        map.put("chargeId", id);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/course/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // A first-page reply replaces whatever rows a previous load left behind.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  我的课程开售列表
     * */
    private void courseMyList(int status) {
        // Lists the user's own courses on course/myList by status, for cases 41, 43 and 44; case
        // 42 uses experienceList instead.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/course/myList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // An empty first page clears the rows and shows the placeholder; an empty later
                // page leaves both as they were.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  动舞机构课程列表
     * */
    private void courseBrandList(int status) {
        // One factory's courses: the same course/list endpoint as the three owner lists above,
        // with factoryId and a status from cases 121–123.
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/course/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                // Taps on these rows open ClassDetailActivity with type 22.
                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String errorStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }

    /*
     *  体验课课程列表
     * */
    private void experienceList() {
        // Trial courses, requested with paging only; neither status nor id is sent, so the stored
        // id has no effect on this list.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/experCourse/experienceList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String successStr) {
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                CoursetimeListBean coursetimeListBean = new Gson().fromJson(successStr, CoursetimeListBean.class);
                if (coursetimeListBean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                // Trial rows show a fixed icon and the order amount, and a tap opens
                // ExperienceCourseActivity with type 2.
                if (coursetimeListBean.getObj().getList().size() < 10) {
                    srlCmine.setNoMoreData(true);
                }

                if (page == 1) {
                    adapter.setList(coursetimeListBean.getObj().getList());
                } else {
                    adapter.addMoreList(coursetimeListBean.getObj().getList());
                }
                // Same paging rule as every other list here: advance only after rows have been set
                // or appended.
                page++;
            }

            @Override
            public void onError(String errorStr) {
                // A failure leaves page unchanged, so pulling to refresh or loading more repeats
                // the same request.
                srlCmine.finishRefresh();
                srlCmine.finishLoadMore();
                ToastUtils.showShort(mContext, errorStr);
            }
        });
    }
}
