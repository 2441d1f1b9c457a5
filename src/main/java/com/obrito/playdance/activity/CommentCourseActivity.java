/*
 * Lets a student rate a class's teacher and dance room with up to five stars and a text each and
 * post the rating, or shows an earlier rating read-only, depending on the boolean "type" extra.
 * initView reads the extras, sets the title and builds both star grids; initData then either
 * lights all five stars or fetches the saved rating. Each grid is drawn from a list of five
 * Booleans. Star taps, the fetched scores and publishComment all read or write these lists, and
 * publishComment counts their lit entries as the scores it sends. initData needs the adapters that
 * initRecycler creates in initView, so initView has to run first.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CommentDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.vdurmont.emoji.EmojiParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentCourseActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_commentcourse_teacher)
    RecyclerView rvCommentcourseTeacher;
    @BindView(R.id.tv_commentcourse_teacher)
    TextView tvCommentcourseTeacher;
    @BindView(R.id.et_commentcourse_teacher)
    EditText etCommentcourseTeacher;
    @BindView(R.id.rv_commentcourse_room)
    RecyclerView rvCommentcourseRoom;
    @BindView(R.id.tv_commentcourse_room)
    TextView tvCommentcourseRoom;
    @BindView(R.id.et_commentcourse_room)
    EditText etCommentcourseRoom;
    @BindView(R.id.tv_commentcourse_confirm)
    TextView tvCommentcourseConfirm;
    /**
     * Both adapters are built in initRecycler and re-rendered by handing them the whole list again
     * through setList.
     */
    private CanRVAdapter teacherAdapter;
    private CanRVAdapter roomAdapter;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    /**
     * Sent as "classesinfoId" both when posting and when fetching the saved rating; defaults to 0
     * when the extra is absent.
     */
    private int id;
    private int studentId;
    /**
     * True means view mode: the fields cannot be edited, the confirm button is hidden and star
     * taps do nothing.
     */
    private boolean isComment;

    /**
     * One entry per star, index 0 to 4, where true draws the lit image; the list length sets how
     * many stars the grid shows.
     */
    private List<Boolean> teacherList = new ArrayList<>();
    private List<Boolean> roomList = new ArrayList<>();

    /**
     * Recounted from the lists on every submit, so scores from earlier taps never pile up.
     */
    private int teacherScore;
    private int roomScore;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_course);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        studentId = getIntent().getIntExtra("studentId", 0);
        // The extra is named "type" but is read as a boolean.
        isComment = getIntent().getBooleanExtra("type", false);


        ivTitleBack.setVisibility(View.GONE);
        tvTitleLeft.setText("取消");
        if (isComment) {
            tvTitle.setText("评价详情");

            // Without focus the EditTexts cannot take input, so a saved rating can only be read.
            etCommentcourseRoom.setFocusable(false);
            etCommentcourseTeacher.setFocusable(false);

            tvCommentcourseConfirm.setVisibility(View.GONE);
        } else {
            tvTitle.setText("发表评价");
        }

        // Runs before initData, which calls setList on the adapters created here.
        initRecycler();
    }

    @Override
    public void initData() {
        if (isComment) {
            classCommentDetail();
        } else {
            // A new rating starts at the full five stars. The label text stays as laid out until a
            // star is tapped.
            teacherList.add(true);
            teacherList.add(true);
            teacherList.add(true);
            teacherList.add(true);
            teacherList.add(true);

            roomList.add(true);
            roomList.add(true);
            roomList.add(true);
            roomList.add(true);
            roomList.add(true);

            teacherAdapter.setList(teacherList);
            roomAdapter.setList(roomList);
        }

    }

    @OnClick({R.id.tv_title_left, R.id.tv_commentcourse_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.tv_commentcourse_confirm:
                publishComment();
                break;
        }
    }

    private void initRecycler() {
        // Five columns put all five stars on one row.
        rvCommentcourseTeacher.setLayoutManager(new GridLayoutManager(mContext, 5));
        teacherAdapter = new CanRVAdapter<Boolean>(rvCommentcourseTeacher, R.layout.item_work_comment) {

            @Override
            protected void setView(CanHolderHelper helper, final int i, Boolean aBoolean) {
                ImageView imageView = helper.getImageView(R.id.iv_item_workcomment);

                // The image follows the list flag for this position, so redrawing after a list
                // change reflects new taps.
                if (aBoolean) {
                    imageView.setImageResource(R.mipmap.workcomment_stary);
                } else {
                    imageView.setImageResource(R.mipmap.workcomment_starg);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In view mode the tap is ignored and the stars keep the fetched score.
                        if (isComment){

                        }else {
                            //显示对应的文字
                            showComment(i, 1);

                            // Tapping star i lights stars 0 to i and dims the rest; tapping index
                            // 2 gives [T,T,T,F,F], which publishComment later counts as 3.
                            for (int j = 0; j < teacherList.size(); j++) {
                                if (j <= i) {
                                    teacherList.set(j, true);

                                } else {
                                    teacherList.set(j, false);
                                }
                            }
                            // Rebinding redraws every star and gives each a fresh listener that
                            // captures its own index.
                            teacherAdapter.setList(teacherList);
                        }

                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rvCommentcourseTeacher.setAdapter(teacherAdapter);

        rvCommentcourseRoom.setLayoutManager(new GridLayoutManager(mContext, 5));
        roomAdapter = new CanRVAdapter<Boolean>(rvCommentcourseRoom, R.layout.item_work_comment) {

            @Override
            protected void setView(CanHolderHelper helper, final int i, Boolean aBoolean) {
                ImageView imageView = helper.getImageView(R.id.iv_item_workcomment);

                if (aBoolean) {
                    imageView.setImageResource(R.mipmap.workcomment_stary);
                } else {
                    imageView.setImageResource(R.mipmap.workcomment_starg);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isComment){

                        }else {
                            //显示对应的文字
                            showComment(i, 2);

                            for (int j = 0; j < roomList.size(); j++) {
                                if (j <= i) {
                                    roomList.set(j, true);

                                } else {
                                    roomList.set(j, false);
                                }
                            }
                            roomAdapter.setList(roomList);
                        }

                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rvCommentcourseRoom.setAdapter(roomAdapter);

    }

    /**
     * i is the index of the last lit star (0 to 4) and type picks the label: 1 for teacher,
     * anything else for dance room. The wording rises from "very dissatisfied" at 0 to "strongly
     * recommend" at 4. Any other i matches no case and leaves the label unchanged.
     */
    private void showComment(int i, int type) {
        switch (i) {
            case 0:
                if (type == 1) {
                    tvCommentcourseTeacher.setText("非常不满意");
                } else {
                    tvCommentcourseRoom.setText("非常不满意");
                }
                break;
            case 1:
                if (type == 1) {
                    tvCommentcourseTeacher.setText("一般");
                } else {
                    tvCommentcourseRoom.setText("一般");
                }
                break;

            case 2:
                if (type == 1) {
                    tvCommentcourseTeacher.setText("还不错");
                } else {
                    tvCommentcourseRoom.setText("还不错");
                }
                break;

            case 3:

                if (type == 1) {
                    tvCommentcourseTeacher.setText("很满意");
                } else {
                    tvCommentcourseRoom.setText("很满意");
                }
                break;

            case 4:
                if (type == 1) {
                    tvCommentcourseTeacher.setText("强烈推荐");
                } else {
                    tvCommentcourseRoom.setText("强烈推荐");
                }
                break;
        }
    }

    private void publishComment() {
        // Both texts are required. They are checked in order, teacher first, so only the first
        // empty field is reported and nothing is posted.
        if (TextUtils.isEmpty(etCommentcourseTeacher.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入导师评价内容");
            return;
        }
        if (TextUtils.isEmpty(etCommentcourseRoom.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入舞蹈室评价内容");
            return;
        }

        // Count the selected stars afresh for each submission
        teacherScore = 0;
        roomScore = 0;
        // The loop uses teacherList's length to index roomList too, so both lists must hold the
        // same number of entries, five here.
        for (int i = 0; i < teacherList.size(); i++) {

            if (teacherList.get(i)) {
                teacherScore += 1;
            }

            if (roomList.get(i)) {
                roomScore += 1;
            }
        }


        // Both scores are star counts from 0 to 5, sent together with the raw text of each field.
        Map<String, Object> map = new HashMap<>();
        map.put("classesinfoId", id);
        map.put("studentId", studentId);
        map.put("teacherScore", teacherScore);
        map.put("teacherComment", etCommentcourseTeacher.getText().toString());
        map.put("danceroomScore", roomScore);
        map.put("danceroomComment", etCommentcourseRoom.getText().toString());

        // On success the user sees a confirmation toast and the screen closes. On error the
        // message from the callback is shown and the form stays filled so it can be sent again.
        HttpBusiness.getInstance().postMap(mContext, "front/comment/publishComment", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext, "评价成功");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Seeds both lists with only the first star lit, so the grids have five entries before the
     * fetched scores light more stars.
     */
    private void classCommentDetail() {
        teacherList.add(true);
        teacherList.add(false);
        teacherList.add(false);
        teacherList.add(false);
        teacherList.add(false);

        roomList.add(true);
        roomList.add(false);
        roomList.add(false);
        roomList.add(false);
        roomList.add(false);

        Map<String, Object> map = new HashMap<>();
        map.put("classesinfoId", id);
        map.put("studentId", studentId);
        HttpBusiness.getInstance().postMap(mContext, "front/comment/classCommentDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // The JSON body is parsed into CommentDetailBean; the teacher and dance room
                // entries under obj hold the content and score.
                CommentDetailBean commentDetailBean = new Gson().fromJson(data, CommentDetailBean.class);
                if (!TextUtils.isEmpty(commentDetailBean.getObj().getDanceroom().getContent())) {
                    // EmojiParser.parseToUnicode turns emoji aliases in the stored text, such as
                    // ":smile:", back into Unicode emoji before display.
                    etCommentcourseRoom.setText(EmojiParser.parseToUnicode(commentDetailBean.getObj().getDanceroom().getContent()));
                }
                if (!TextUtils.isEmpty(commentDetailBean.getObj().getTeacher().getContent())) {
                    etCommentcourseTeacher.setText(EmojiParser.parseToUnicode(commentDetailBean.getObj().getTeacher().getContent()));
                }

                // The cast drops any fraction, so a score of 3.7 lights 3 stars.
                int roomScore = (int) commentDetailBean.getObj().getDanceroom().getScore();
                int teacherScore = (int) commentDetailBean.getObj().getTeacher().getScore();

                // Lights indices 0 to score-1 on top of the seeded list; a score of 3 gives
                // [T,T,T,F,F].
                for (int i = 0; i < teacherScore; i++) {
                    teacherList.set(i, true);
                }

                for (int j = 0; j < roomScore; j++) {
                    roomList.set(j, true);
                }

                teacherAdapter.setList(teacherList);
                roomAdapter.setList(roomList);

                // A score counts stars, the text is indexed by the last star's position
                showComment(teacherScore - 1, 1);
                showComment(roomScore - 1, 2);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
