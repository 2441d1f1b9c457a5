/*
 * Shows the rating summary and the first page of comments for one of four kinds of item, chosen by
 * the intent's "type" extra (1 to 4), and loads the list from the matching comment endpoint.
 * initView reads the extras, sets the title, draws the average score as up to five star images and
 * builds the list adapter. initData then posts the request whose response replaces the adapter's
 * rows. initData and the response callbacks rely on the type, id and adapter set in initView, so
 * initView must run first.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CommentListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.vdurmont.emoji.EmojiParser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comment_score)
    TextView tvCommentScore;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    /**
     * Star images in display order; the score drawing indexes them 0 to 4, so the order of ids
     * matters.
     */
    @BindViews({R.id.iv_comment_1, R.id.iv_comment_2, R.id.iv_comment_3, R.id.iv_comment_4, R.id.iv_comment_5})
    List<ImageView> ivScores;

    private CanRVAdapter adapter;
    /**
     * Selects the title and the endpoint; values other than 1 to 4 leave the title unchanged and
     * send no request.
     */
    private int type;
    /**
     * Id of the item whose comments are listed, sent under a key chosen by type; 0 when the extra
     * is missing.
     */
    private int id;
    private float scores;
    private int commentNum;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment);
    }

    @Override
    public void initView() {
        // Missing extras fall back to 0, so the summary then shows 0.0 and 0 comments.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        commentNum = getIntent().getIntExtra("commentNum", 0);
        scores = getIntent().getFloatExtra("score", 0);

        if (type == 1) {
            tvTitle.setText("课时评价");
        } else if (type == 2) {
            tvTitle.setText("课程评价");
        } else if (type == 3) {
            tvTitle.setText("班级评价");
        } else if (type == 4) {
            tvTitle.setText("舞蹈室评价");
        }

        // Concatenating with an empty string prints the float as Java formats it, so 4.5 shows as
        // 4.5 and 4 as 4.0.
        tvCommentScore.setText(scores + "");
        tvCommentNum.setText(commentNum + "条评价");

        // Truncation gives the number of full stars: for a score of 3.5, intScore is 3, so stars 0
        // to 2 are shown and stars 3 and 4 are hidden.
        int intScore = (int) scores;
        for (int i = 0; i < 5; i++) {
            if (i < intScore) {
                ivScores.get(i).setVisibility(View.VISIBLE);
            } else {
                ivScores.get(i).setVisibility(View.INVISIBLE);
            }
        }

        // A fractional part shows one extra star at index intScore with a different image; for 3.5
        // that is star 3. A whole score of 5.0 skips this branch, so in that case the index never
        // reaches 5.
        if (scores > intScore) {
            ivScores.get(intScore).setVisibility(View.VISIBLE);
            ivScores.get(intScore).setImageResource(R.mipmap.course_staryg);
        }

        initRecycler();
    }

    @Override
    public void initData() {
        // Each branch calls the request for the same type that chose the title.
        if (type == 1) {
            classesCommentList();
        } else if (type == 2) {
            courseCommentList();
        } else if (type == 3) {
            gradesCommentList();
        } else if (type == 4) {
            danceroomCommentList();
        }
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 评价列表
     */
    private void initRecycler() {
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));

        // Rows bind CommentListBean.ObjBean.ListBean items into item_course_comment; the list
        // stays empty until a request succeeds.
        adapter = new CanRVAdapter<CommentListBean.ObjBean.ListBean>(rvComment,
                R.layout.item_course_comment) {
            @Override
            protected void setView(CanHolderHelper helper, int posion, CommentListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_comment_name, bean.getUserNickName());
                helper.setText(R.id.tv_comment_desc, bean.getDescription());
                // EmojiParser turns emoji aliases in the stored text back into Unicode characters
                // before display.
                helper.setText(R.id.tv_comment_content, EmojiParser.parseToUnicode(bean.getContent()));
                helper.setText(R.id.tv_comment_time, bean.getCreateTime());

                CircleImageView civComment = helper.getView(R.id.civ_comment);
                Glide.with(mContext)
                        .load(bean.getUserPic()).into(civComment);

                ImageView iv1 = helper.getView(R.id.iv_comment_1);
                ImageView iv2 = helper.getView(R.id.iv_comment_2);
                ImageView iv3 = helper.getView(R.id.iv_comment_3);
                ImageView iv4 = helper.getView(R.id.iv_comment_4);
                ImageView iv5 = helper.getView(R.id.iv_comment_5);

                List<ImageView> ivList = new ArrayList<>();
                ivList.add(iv1);
                ivList.add(iv2);
                ivList.add(iv3);
                ivList.add(iv4);
                ivList.add(iv5);

                // Only the whole part of each comment's score is drawn, with no partial star. All
                // five stars get a visibility on every bind, so a recycled row does not keep the
                // previous row's stars.
                int intScore = (int) bean.getScore();
                for (int i = 0; i < 5; i++) {
                    if (i < intScore) {
                        ivList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        ivList.get(i).setVisibility(View.INVISIBLE);
                    }
                }

            }

            // Rows have no click handling.
            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rvComment.setAdapter(adapter);
    }

    /**
     * 课时评价
     */
    private void classesCommentList() {
        // Requests only page 1 with a page size of 10 and loads no further pages, so the header
        // count can exceed the rows shown.
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/comment/classesCommentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                // setList replaces whatever rows the adapter held before.
                CommentListBean bean = gson.fromJson(res, CommentListBean.class);
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                // A failure only shows the message; the list keeps its current rows.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 课程评价
     */
    private void courseCommentList() {
        Map<String, Object> map = new HashMap<>();
        // Same request as classesCommentList, keyed by courseId on the course endpoint.
        map.put("courseId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/comment/courseCommentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                CommentListBean bean = gson.fromJson(res, CommentListBean.class);
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 班级评价
     */
    private void gradesCommentList() {
        Map<String, Object> map = new HashMap<>();
        // Same request shape, keyed by gradesId on the grades endpoint.
        map.put("gradesId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/comment/gradesCommentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                CommentListBean bean = gson.fromJson(res, CommentListBean.class);
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 舞蹈室评价
     */
    private void danceroomCommentList() {
        Map<String, Object> map = new HashMap<>();
        // Same request shape, keyed by danceroomId on the dance room endpoint.
        map.put("danceroomId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);

        HttpBusiness.getInstance().postMap(mContext, "front/comment/danceroomCommentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                CommentListBean bean = gson.fromJson(res, CommentListBean.class);
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
