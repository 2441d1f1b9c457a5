/*
 * Shows one of three music charts, chosen by the intent's type extra, and lets the user preview a
 * song and return it to the caller. The chart request fills listBeans and the adapter. Tapping a
 * row marks it chosen, stops playback, downloads the song to a local file and plays it on a
 * looping player. Once that download has set path, the use button reports the choice to the
 * server, puts the path and times into the result, stops playback and finishes. Playback stops on
 * pause, and the player is released on destroy.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.MusicListBean;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.FileCallBack;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;

import info.wangchen.simplehud.SimpleHUD;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicRankActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_music_rank)
    RecyclerView rvMusicRank;
    @BindView(R.id.ll_music_rank_nodata)
    LinearLayout llMusicRankNodata;

    /**
     * Chart selector from the intent, 1 to 3, defaulting to 1. Any other value sets no title and
     * sends no request.
     */
    private int type;
    private CanRVAdapter adapter;
    /**
     * Rows from the chart response. The row click sets the chosen flag on each entry here and
     * hands this list back to the adapter.
     */
    private List<MusicListBean.ObjBean.ListBean> listBeans = new ArrayList<>();

    private MediaPlayer mMediaPlayer;
    /**
     * Adapter position of the row whose song is loaded or loading. It is -1 when there is none,
     * and it goes back to -1 when that row's download fails.
     */
    private int pos = -1;
    /**
     * Local path of the chosen song's completed download. It is null while that download runs.
     */
    private String path;
    /**
     * Sent back with the chosen file as the startTime and endTime extras.
     */
    private long mStartTime, mEndTime;

    @Override
    public void initContentView(Bundle bundle) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.activity_music_rank);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);

        // No branch matches an unknown type, so nothing hides the no-data layout in that case.
        if (type == 1) {
            tvTitle.setText("热歌榜");
            hotList();
        } else if (type == 2) {
            tvTitle.setText("新歌榜");
            newList();
        } else if (type == 3) {
            tvTitle.setText("飙升榜");
            surgeList();
        }

        initRecycler();
        initPlayer();
    }

    private void initPlayer() {
        // A single player is created per activity and reused for every song, and reset makes it
        // ready for the next source.
        mMediaPlayer = new MediaPlayer();
        // 设置是否循环播放
        mMediaPlayer.setLooping(true);
    }

    /**
     * The player is reset first, as setDataSource is only accepted on a reset player. prepare
     * runs synchronously on the calling thread. Only IOException is turned into false; any other
     * exception propagates.
     */
    private boolean startToPlay(String url) {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    private void stopToPlay() {
        // Stops while playing, then resets. Reset returns the player to the state in which a
        // new data source can be set.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        // path is kept after this stop. Tapping the loaded row again therefore restarts the song
        // from the downloaded file.
        stopToPlay();
    }

    private void finishActivity() {
        // Stops and resets the player before finishing, while release is left to onDestroy.
        stopToPlay();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and nulled here. The download completion checks for null, so a
        // download that ends later does not use a released player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initRecycler() {
        rvMusicRank.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind fills a row with name, author, duration, play state and collect state, and
        // sets that row's click listeners again.
        adapter = new CanRVAdapter<MusicListBean.ObjBean.ListBean>
                (rvMusicRank, R.layout.item_music_list) {

            @Override
            protected void setView(CanHolderHelper helper, int position, MusicListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_item_musiclist_name, bean.getName());
                String time;
                // Duration is minutes and seconds with no zero padding. For example, 45 gives "00
                // : 45", 5 gives "00 : 5" and 125 gives "2 : 5".
                if (bean.getSeconds() < 60) {
                    time = "00 : " + bean.getSeconds();
                } else {
                    time = bean.getSeconds() / 60 + " : " + (bean.getSeconds() % 60);
                }
                helper.setText(R.id.tv_item_musiclist_author, bean.getAuthor() + " · " + time);
                LinearLayout llItemMusiclist = helper.getView(R.id.ll_item_musiclist);
                ImageView ivItemMusiclist = helper.getView(R.id.iv_item_musiclist);
                ImageView iv_item_musiclist_status = helper.getView(R.id.iv_item_musiclist_status);
                ImageView iv_item_musiclist_collect = helper.getView(R.id.iv_item_musiclist_collect);
                TextView tvItemMusiclistUse = helper.getView(R.id.tv_item_musiclist_use);
                // The chosen flag drives both the stop/play icon and the use button's visibility,
                // so only the chosen row shows use.
                if (bean.isChoose()) {
                    iv_item_musiclist_status.setImageResource(R.mipmap.music_stop);
                    tvItemMusiclistUse.setVisibility(View.VISIBLE);
                } else {
                    iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                    tvItemMusiclistUse.setVisibility(View.GONE);
                }
                if (bean.isLoveFlag()) {
                    iv_item_musiclist_collect.setImageResource(R.mipmap.music_colected);
                } else {
                    iv_item_musiclist_collect.setImageResource(R.mipmap.music_colect);
                }

                Glide.with(mContext)
                        .load(bean.getPictureUrl())
                        .into(ivItemMusiclist);

                // The bean and icon change at once, without waiting for the server. An error
                // answer only shows a toast and leaves the flag as toggled.
                iv_item_musiclist_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isLoveFlag()) {
                            videoMusicLoveCancel(bean.getId());
                            bean.setLoveFlag(false);
                            iv_item_musiclist_collect.setImageResource(R.mipmap.music_colect);
                        } else {
                            videoMusicLove(bean.getId());
                            bean.setLoveFlag(true);
                            iv_item_musiclist_collect.setImageResource(R.mipmap.music_colected);
                        }
                    }
                });

                // The use request is sent without waiting for its answer. The result carries
                // the path of the chosen song's completed download; until it has finished the
                // button does nothing.
                tvItemMusiclistUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (path == null) {
                            return;
                        }
                        videoMusicUse(bean.getId());
                        Intent intent = new Intent();
                        // The result carries the local downloaded file's path, not the song's
                        // remote URL.
                        intent.putExtra("selectedMusicFile", path);
                        intent.putExtra("startTime", mStartTime);
                        intent.putExtra("endTime", mEndTime);
                        setResult(RESULT_OK, intent);
                        finishActivity();
                    }
                });

                llItemMusiclist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already loaded toggles it. After stop, the
                        // player is reset and the downloaded file is loaded again before start.
                        if (pos == position) {
                            if (mMediaPlayer.isPlaying()) {
                                mMediaPlayer.stop();
                                iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                            } else if (path != null) {
                                startToPlay(path);
                                iv_item_musiclist_status.setImageResource(R.mipmap.music_stop);
                            }
                            return;
                        }
                        // pos and path switch before the download starts, so the previous file's
                        // path is discarded. The use button stays inert until complete sets path
                        // again.
                        pos = position;
                        path = null;
                        //设置点中的状态
                        Log.d("position", position + "");
                        // Only the tapped row is flagged. For example, tapping position 2 of 5
                        // flags index 2 and clears indices 0, 1, 3 and 4, so the previously chosen
                        // row loses its use button.
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (i == position) {
                                listBeans.get(i).setChoose(true);
                            } else {
                                listBeans.get(i).setChoose(false);
                            }
                        }
                        adapter.setList(listBeans);
                        // Any current song is stopped before the new download begins.
                        stopToPlay();
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        // Every song is downloaded into the same directory under the same file
                        // name.
                        HttpBusiness.getInstance().download(mContext,
                                bean.getFilePathUrl(),
                                Const.VIDEO_STORAGE_DIR,
                                "music.mp3",
                                new FileCallBack() {
                                    @Override
                                    public void start() {
                                    }

                                    @Override
                                    public void complete(final File file) {
                                        SimpleHUD.dismiss();
                                        // The player is null once the activity has been destroyed,
                                        // so nothing is played or saved then.
                                        if (mMediaPlayer == null) {
                                            return;
                                        }
                                        path = file.getPath();
                                        // The song's name is saved under the key Music after the
                                        // download and before playback is tried.
                                        SPUtil.setInfo("Music", bean.getName());
                                        // On failure, the icon goes back to play and a toast shows
                                        // on the UI thread. path stays set, so the use button
                                        // still returns the downloaded file.
                                        if (!startToPlay(path)) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                                                    ToastUtils.showShort(mContext, "播放失败");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void fail(final String msg) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SimpleHUD.dismiss();
                                                // Resetting pos makes a second tap on the same row
                                                // start a new download instead of taking the toggle
                                                // branch.
                                                pos = -1;
                                                ToastUtils.showShort(mContext, msg);
                                            }
                                        });
                                    }

                                    @Override
                                    public void loading(int i) {
                                    }

                                    @Override
                                    public void loadfail(String msg) {
                                        // A load failure is handled exactly like fail.
                                        fail(msg);
                                    }
                                });
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {
                // 可在此用helper设置itemView的点击事件
            }
        };

        rvMusicRank.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    /**
     * Requests only the first page, with 20 songs on it.
     */
    private void hotList() {//1
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/hotList", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        MusicListBean bean = new Gson().fromJson(json, MusicListBean.class);
                        // The no-data layout is hidden only for a non-empty list, and an empty
                        // response leaves it unchanged.
                        if (bean.getObj().getList().size() > 0){
                            llMusicRankNodata.setVisibility(View.GONE);
                        }
                        // addAll copies references, so listBeans and the adapter's list share the
                        // same bean objects. Flags set through listBeans therefore show up after
                        // setList(listBeans).
                        listBeans.addAll(bean.getObj().getList());
                        adapter.setList(bean.getObj().getList());
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * Same paging and handling as hotList, with only the endpoint changed.
     */
    private void newList() {//2
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/newList", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        MusicListBean bean = new Gson().fromJson(json, MusicListBean.class);
                        if (bean.getObj().getList().size() > 0){
                            llMusicRankNodata.setVisibility(View.GONE);
                        }
                        listBeans.addAll(bean.getObj().getList());
                        adapter.setList(bean.getObj().getList());
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * Also the same as hotList apart from the endpoint path.
     */
    private void surgeList() {//3
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/surgeList", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        MusicListBean bean = new Gson().fromJson(json, MusicListBean.class);
                        if (bean.getObj().getList().size() > 0){
                            llMusicRankNodata.setVisibility(View.GONE);
                        }
                        listBeans.addAll(bean.getObj().getList());
                        adapter.setList(bean.getObj().getList());
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * Marks the song as collected on the server and confirms with a toast. The row's icon has
     * already changed before this is called.
     */
    private void videoMusicLove(int musicId) {
        Map<String, Object> map = new HashMap<>();
        map.put("musicId", musicId);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/love", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtils.showShort(mContext, "收藏成功");
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * Removes the collected mark on the server, the reverse of videoMusicLove.
     */
    private void videoMusicLoveCancel(int musicId) {
        Map<String, Object> map = new HashMap<>();
        map.put("musicId", musicId);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/loveCancel", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtils.showShort(mContext, "取消收藏成功");
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * Records that the song was used. Success is silent, and only an error shows a toast.
     */
    private void videoMusicUse(int musicId) {
        Map<String, Object> map = new HashMap<>();
        map.put("musicId", musicId);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/use", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {

                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }
}
