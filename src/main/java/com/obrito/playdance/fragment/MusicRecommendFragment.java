/*
 * Shows the music recommendation screen: a three-column grid of music categories and a list of
 * songs, both loaded from the server when the fragment lazily loads. Tapping a song row downloads
 * its file to local storage and plays it on one looping MediaPlayer shared by all rows, and
 * tapping the same row again toggles playback. The use button, or a song picked in the rank or
 * category screens opened for a result, sets the host activity's result to the chosen file path
 * with start and end times, then finishes it. Selection state lives in listBeans, pos and path,
 * which the row click handlers and the download callbacks share.
 */
package com.obrito.playdance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.MusicRankActivity;
import com.obrito.playdance.activity.MusicSortActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.MusicListBean;
import com.obrito.playdance.bean.MusicTypeBean;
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

/**
 * 音乐-推荐
 */

public class MusicRecommendFragment extends BaseFragment {


    /**
     * Feeds the song list; it is given listBeans again after each load and after each change of
     * selection.
     */
    private CanRVAdapter adapter;
    /**
     * Feeds the category grid; typeList replaces its whole list.
     */
    private CanRVAdapter adapterType;
    @BindView(R.id.rv_music_recommend)
    RecyclerView rvMusicRecommend;
    @BindView(R.id.rv_music_recommend_type)
    RecyclerView rvMusicRecommendType;
    /**
     * Songs shown in rvMusicRecommend; indexes match adapter positions, which the play handler
     * uses to set exactly one isChoose flag.
     */
    private List<MusicListBean.ObjBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Adapter position of the selected song, or -1 when none is selected or its download failed;
     * compared with the tapped position to tell a replay toggle from a switch to another song.
     */
    private int pos = -1;
    /**
     * Local file of the chosen song's finished download; null while it runs. The use button returns
     * this path, not the remote URL.
     */
    private String path;
    /**
     * Single player shared by every row; created in initPlayer, stopped on pause and released in
     * onDestroy.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Passed back as the startTime and endTime extras with every chosen file.
     */
    private long mStartTime;
    private long mEndTime;

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_music_recommend;
    }

    /**
     * The player and both adapters are built here; the requests in lazyLoad later fill adapterType
     * and adapter, so those must exist by the time the replies arrive.
     */
    @Override
    protected void initView(View view) {
        initPlayer();
        initRecycler();
    }

    /**
     * Loads page 1 of categories and of songs; the two requests are independent and may finish in
     * either order.
     */
    @Override
    protected void lazyLoad() {
        typeList();
        specialList();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Looping keeps a previewed song repeating until the user stops it or switches to another
        // song.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(true);
    }

    /**
     * 开始播放
     */
    private boolean startToPlay(String url) {
        boolean is_play = true;
        try {
            // Reset first so the player accepts a new source whatever state it was left in, such
            // as stopped by the row toggle or still playing another file.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            // prepare is synchronous, so this blocks the calling thread until the file is ready;
            // only an IOException from setDataSource or prepare becomes false, and other
            // exceptions reach the caller.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            is_play = false;
        }
        return is_play;
    }

    /**
     * 停止播放音乐
     */
    private void stopToPlay() {
        // Only a playing player is stopped and reset; one already stopped is left as is, and
        // startToPlay resets it before the next use.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
    }

    /**
     * 退出
     */
    private void finishActivity() {
        // Stop first so the song does not keep playing while the host activity finishes.
        stopToPlay();
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopToPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopToPlay();
        // Release comes after stopping; the player cannot be used again after this.
        mMediaPlayer.release();
    }

    /**
     * Opens the rank screen with type 1 (hot), 2 (new) or 3 (rising) and request code 2, which
     * onActivityResult handles.
     */
    @OnClick({R.id.ll_music_recommend_hot, R.id.ll_music_recommend_new, R.id.ll_music_recommend_up})
    public void onViewClicked(View view) {
        it = new Intent(mContext, MusicRankActivity.class);
        switch (view.getId()) {
            case R.id.ll_music_recommend_hot:
                //热歌榜
                it.putExtra("type", 1);
                break;
            case R.id.ll_music_recommend_new:
                //新歌榜
                it.putExtra("type", 2);
                break;
            case R.id.ll_music_recommend_up:
                //飙升榜
                it.putExtra("type", 3);
                break;
        }
        startActivityForResult(it, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the rank entries and 1 from the category grid. Both forward
        // the returned file path, with this fragment's start and end times, as the host activity's
        // result, then stop the music and finish. Any other code or a non-OK result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            String musicPath = data.getStringExtra("selectedMusicFile");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("selectedMusicFile", musicPath);
            returnIntent.putExtra("startTime", mStartTime);
            returnIntent.putExtra("endTime", mEndTime);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            finishActivity();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String musicPath = data.getStringExtra("selectedMusicFile");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("selectedMusicFile", musicPath);
            returnIntent.putExtra("startTime", mStartTime);
            returnIntent.putExtra("endTime", mEndTime);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            finishActivity();
        }
    }


    private void initRecycler() {
        // Categories are shown three per row.
        rvMusicRecommendType.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Each category icon opens the category screen with the item's adapter position as pos and
        // request code 1.
        adapterType = new CanRVAdapter<MusicTypeBean.ObjBean.ListBean>(rvMusicRecommendType, R.layout.item_music_type) {
            @Override
            protected void setView(CanHolderHelper holderHelper, final int position, MusicTypeBean.ObjBean.ListBean o) {
                ImageView iv_item_music_type = holderHelper.getView(R.id.iv_item_music_type);
                Glide.with(mContext).load(o.getIconUrl()).into(iv_item_music_type);
                iv_item_music_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到分类
                        it = new Intent(mContext, MusicSortActivity.class);
                        it.putExtra("pos", position);
                        startActivityForResult(it, 1);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper holder) {

            }
        };
        rvMusicRecommendType.setAdapter(adapterType);

        rvMusicRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        // Binds each song row: name, author with duration, cover, play status, favourite status,
        // and the three click handlers that share pos, path and listBeans.
        adapter = new CanRVAdapter<MusicListBean.ObjBean.ListBean>(rvMusicRecommend, R.layout.item_music_list) {
            @Override
            protected void setView(CanHolderHelper holderHelper, final int position, final MusicListBean.ObjBean.ListBean o) {
                holderHelper.setText(R.id.tv_item_musiclist_name, o.getName());
                //音乐时长
                String time = "";
                // Duration is shown as minutes : seconds without zero padding; for example, 45 s
                // gives "00 : 45", 5 s gives "00 : 5" and 125 s gives "2 : 5".
                if (o.getSeconds() < 60) {
                    time = "00 : " + o.getSeconds();
                } else {
                    time = o.getSeconds() / 60 + " : " + o.getSeconds() % 60;
                }
                holderHelper.setText(R.id.tv_item_musiclist_author, o.getAuthor() + " · " + time);
                LinearLayout ll_item_musiclist = holderHelper.getView(R.id.ll_item_musiclist);
                ImageView iv_item_musiclist = holderHelper.getView(R.id.iv_item_musiclist);
                ImageView iv_item_musiclist_status = holderHelper.getView(R.id.iv_item_musiclist_status);
                ImageView iv_item_musiclist_collect = holderHelper.getView(R.id.iv_item_musiclist_collect);
                TextView tv_item_musiclist_use = holderHelper.getView(R.id.tv_item_musiclist_use);
                //播放状态
                if (o.isChoose()) {
                    iv_item_musiclist_status.setImageResource(R.mipmap.music_stop);
                    tv_item_musiclist_use.setVisibility(View.VISIBLE);
                } else {
                    iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                    tv_item_musiclist_use.setVisibility(View.GONE);
                }
                //收藏状态
                if (o.isLoveFlag()) {
                    iv_item_musiclist_collect.setImageResource(R.mipmap.music_colected);
                } else {
                    iv_item_musiclist_collect.setImageResource(R.mipmap.music_colect);
                }
                Glide.with(mContext).load(o.getPictureUrl()).into(iv_item_musiclist);
                iv_item_musiclist_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //收藏
                        if (o.isLoveFlag()) {
                            videoMusicLoveCancel(o.getId());
                            o.setLoveFlag(false);
                            iv_item_musiclist_collect.setImageResource(R.mipmap.music_colect);
                        } else {
                            videoMusicLove(o.getId());
                            o.setLoveFlag(true);
                            iv_item_musiclist_collect.setImageResource(R.mipmap.music_colected);
                        }

                    }
                });
                //使用音乐
                tv_item_musiclist_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The use request is fired without waiting for its reply, and the screen
                        // closes right after. Until the chosen song's download has finished the
                        // button does nothing.
                        if (path == null) {
                            return;
                        }
                        videoMusicUse(o.getId());
                        //把选择的音乐回传
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("selectedMusicFile", path);
                        returnIntent.putExtra("startTime", mStartTime);
                        returnIntent.putExtra("endTime", mEndTime);
                        getActivity().setResult(Activity.RESULT_OK, returnIntent);
                        finishActivity();
                    }
                });
                //播放音乐
                ll_item_musiclist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("position", position + "," + pos);
                        // A tap on the row that is already selected toggles playback instead of
                        // downloading again.
                        if (pos == position) {
                            //同一首音乐
                            if (mMediaPlayer.isPlaying()) {
                                // stop without reset leaves the player stopped; startToPlay resets
                                // it on the next tap.
                                mMediaPlayer.stop();
                                iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                            } else if (path != null) {
                                // Playing again reloads the file, so it also plays after onPause
                                // reset the player. Before the first download ends there is none.
                                startToPlay(path);
                                iv_item_musiclist_status.setImageResource(R.mipmap.music_stop);
                            }
                            return;
                        }
                        //切换到另一首音乐
                        pos = position;
                        path = null;
                        // Mark only the tapped song as chosen, then rebind the whole list so every
                        // row redraws its status icon and use button.
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (i == position) {
                                listBeans.get(i).setChoose(true);
                            } else {
                                listBeans.get(i).setChoose(false);
                            }
                        }
                        adapter.setList(listBeans);
                        // Silence the previous song before the new download starts.
                        stopToPlay();
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        // Every song downloads to the same file name, music.mp3, in
                        // Const.VIDEO_STORAGE_DIR.
                        HttpBusiness.getInstance().download(mContext, o.getFilePathUrl(), Const.VIDEO_STORAGE_DIR, "music.mp3",
                                new FileCallBack() {
                                    @Override
                                    public void start() {
                                    }

                                    @Override
                                    public void loading(int progress) {
                                    }

                                    @Override
                                    public void loadfail(String e) {
                                        // A failed download goes through the same handling as
                                        // fail.
                                        fail(e);
                                    }

                                    @Override
                                    public void complete(File result) {
                                        SimpleHUD.dismiss();
                                        // The local path is stored before playing, so replay and
                                        // the use button work even if playback fails.
                                        path = result.getPath();
                                        // The chosen song's name is saved under the key Music.
                                        SPUtil.setInfo("Music", o.getName());
                                        if (!startToPlay(path)) {
                                            // A playback failure keeps path and the selection, so
                                            // the use button still returns the file.
                                            mHandler.post(() -> ToastUtils.showShort(mContext, "播放失败"));
                                        }
                                    }

                                    @Override
                                    public void fail(String s) {
                                        // Runs on the download thread, so the toast is posted.
                                        SimpleHUD.dismiss();
                                        // Clearing pos makes the next tap on the same row start a
                                        // fresh download instead of a toggle.
                                        pos = -1;
                                        mHandler.post(() -> ToastUtils.showShort(mContext, s));
                                    }
                                });
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper holder) {
            }
        };
        rvMusicRecommend.setAdapter(adapter);
    }

    /**
     * 音乐分类列表
     */
    private void typeList() {
        // Requests page 1 with up to 20 categories and replaces the grid's whole list with the
        // reply.
        HashMap map = new HashMap();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/typeList",
                map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        MusicTypeBean musicTypeBean = new Gson().fromJson(result, MusicTypeBean.class);
                        adapterType.setList(musicTypeBean.getObj().getList());
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * 音乐特殊列表
     */
    private void specialList() {
        // Requests page 1 with up to 30 songs.
        HashMap map = new HashMap();
        map.put("pageNum", 1);
        map.put("pageSize", 30);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/specialList",
                map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        MusicListBean musicListBean = new Gson().fromJson(result, MusicListBean.class);
                        // Appends to listBeans and passes that same list to the adapter, so
                        // adapter positions match the indexes the play handler walks.
                        listBeans.addAll(musicListBean.getObj().getList());
                        adapter.setList(listBeans);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * 音乐收藏
     */
    private void videoMusicLove(int id) {
        // Sends the song id as musicId; the caller has already switched the row to favourited.
        HashMap map = new HashMap();
        map.put("musicId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/love",
                map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "收藏成功");
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * 音乐取消收藏
     */
    private void videoMusicLoveCancel(int id) {
        // Counterpart of videoMusicLove; the caller has already switched the row back to not
        // favourited before the reply arrives.
        HashMap map = new HashMap();
        map.put("musicId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/loveCancel",
                map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "取消收藏成功");
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * 使用音乐
     */
    private void videoMusicUse(int id) {
        HashMap map = new HashMap();
        map.put("musicId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/use",
                map, false, new HttpCallBack() {
                    // A successful reply shows nothing; only an error produces a toast.
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

}
