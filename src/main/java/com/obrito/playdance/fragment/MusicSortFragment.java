/*
 * Shows one category of music tracks in a list and lets the user preview a track, favourite it and
 * pick it, then hands the pick back to the host activity. lazyLoad fetches the category's first
 * page into both listBeans and the adapter. Tapping a row marks it chosen, downloads its audio and
 * plays it in a looping MediaPlayer, and tapping the same row again toggles playback. The
 * selection state is kept in pos, path and the beans' choose flags. path stays null until the
 * chosen track's download completes, and only then does the row's use button set the activity
 * result and finish the activity.
 */
package com.obrito.playdance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;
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

/**
 * 描述: 音乐分类碎片
 */
public class MusicSortFragment extends BaseFragment {


    /**
     * Filled in by MusicSortFragment_ViewBinding from the fragment_music_sort layout.
     */
    @BindView(R.id.rv_music_sort)
    RecyclerView rvMusicSort;
    /**
     * Hidden only when musicList receives at least one track; otherwise it stays as the layout
     * defines it.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Category id sent as "type" in the musicList request; it is restored from the arguments in
     * initView.
     */
    private int type;

    private CanRVAdapter adapter;

    /**
     * Created in initPlayer and released and set to null in onDestroy; startToPlay checks for
     * null, but stopToPlay does not.
     */
    private MediaPlayer mMediaPlayer;
    private long mStartTime;
    private long mEndTime;
    /**
     * Local file of the currently chosen track. It is null while nothing is chosen or while a
     * download is pending or has failed.
     */
    private String path;
    /**
     * The beans that the adapter shows. The row click handler flips their choose flags and hands
     * this same list back to the adapter.
     */
    private List<MusicListBean.ObjBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Adapter position of the chosen row; -1 means no row is chosen, so the next tap on any row
     * starts a download.
     */
    private int pos = -1;


    /**
     * The type is stored in the arguments and is the category that musicList requests.
     */
    public static MusicSortFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MusicSortFragment fragment = new MusicSortFragment();
        fragment.type = type;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setContentViewById() {
        return R.layout.fragment_music_sort;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            // Arguments win over the field, so the type survives when the system recreates the
            // fragment without calling newInstance; the field is only the fallback default.
            type = getArguments().getInt("type", type);
        }
        initRecycler();
        // The player is built here, once per view creation, so it already exists before any row
        // can be tapped.
        initPlayer();
    }


    @Override
    protected void lazyLoad() {
        musicList();
    }


    private void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(true);
    }

    /**
     * Returns false when there is no player or the data source cannot be read. A failed call
     * leaves the player reset and silent. prepare() is synchronous and blocks until the file is
     * ready.
     */
    private boolean startToPlay(String path) {
        if (mMediaPlayer == null) {
            return false;
        }
        try {
            //播放器可能处于停止状态，先重置
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            //准备播放的音频
            mMediaPlayer.prepare();
            //开始播放
            mMediaPlayer.start();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only a player that is actually playing is stopped and reset. A player left stopped by the
     * same-row toggle is handled by the reset in startToPlay.
     */
    private void stopToPlay() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause keeps the preview from playing on after the fragment leaves the
        // screen.
        stopToPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            // Releasing frees the native player; setting the field to null makes later startToPlay
            // calls return false.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void finishActivity() {
        // The preview is stopped before the activity finishes, so no audio is heard while the
        // activity closes.
        stopToPlay();
        getActivity().finish();
    }

    private void initRecycler() {
        rvMusicSort.setLayoutManager(new LinearLayoutManager(mContext));
        // setView runs for each bound row. The click listeners capture that row's bean and
        // position, so they act on the item they were bound with.
        adapter = new CanRVAdapter<MusicListBean.ObjBean.ListBean>(rvMusicSort, R.layout.item_music_list) {
            @Override
            protected void setView(CanHolderHelper holder, int position, MusicListBean.ObjBean.ListBean bean) {
                holder.setText(R.id.tv_item_musiclist_name, bean.getName());
                String time;
                // Durations are shown as minutes and seconds with no padding: 45 seconds gives "00
                // : 45", and 125 seconds gives "2 : 5" (125 / 60 = 2, 125 % 60 = 5).
                if (bean.getSeconds() < 60) {
                    time = "00 : " + bean.getSeconds();
                } else {
                    time = bean.getSeconds() / 60 + " : " + bean.getSeconds() % 60;
                }
                holder.setText(R.id.tv_item_musiclist_author, bean.getAuthor() + " · " + time);
                LinearLayout ll_item_musiclist = holder.getView(R.id.ll_item_musiclist);
                ImageView iv_item_musiclist = holder.getView(R.id.iv_item_musiclist);
                ImageView iv_item_musiclist_status = holder.getView(R.id.iv_item_musiclist_status);
                ImageView iv_item_musiclist_collect = holder.getView(R.id.iv_item_musiclist_collect);
                TextView tv_item_musiclist_use = holder.getView(R.id.tv_item_musiclist_use);
                // The choose flag drives both the play or stop icon and the use button, so the use
                // button appears only on the row chosen in the click handler.
                if (bean.isChoose()) {
                    iv_item_musiclist_status.setImageResource(R.mipmap.music_stop);
                    tv_item_musiclist_use.setVisibility(View.VISIBLE);
                } else {
                    iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                    tv_item_musiclist_use.setVisibility(View.GONE);
                }
                if (bean.isLoveFlag()) {
                    iv_item_musiclist_collect.setImageResource(R.mipmap.music_colected);
                } else {
                    iv_item_musiclist_collect.setImageResource(R.mipmap.music_colect);
                }
                Glide.with(mContext).load(bean.getPictureUrl()).into(iv_item_musiclist);

                iv_item_musiclist_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag and icon flip at once, before the favourite or unfavourite
                        // request returns. The request's result only shows a toast.
                        if (bean.isLoveFlag()) {//已收藏
                            videoMusicLoveCancel(bean.getId());
                            bean.setLoveFlag(false);
                            iv_item_musiclist_collect.setImageResource(R.mipmap.music_colect);
                        } else {//未收藏
                            videoMusicLove(bean.getId());
                            bean.setLoveFlag(true);
                            iv_item_musiclist_collect.setImageResource(R.mipmap.music_colected);
                        }
                    }
                });
                tv_item_musiclist_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result carries the local path of the chosen track's completed
                        // download, plus the start and end times; until it has finished the button
                        // does nothing.
                        if (path == null) {
                            return;
                        }
                        // The use request is sent without waiting for its reply. The result intent
                        // is set and the activity finishes straight away.
                        videoMusicUse(bean.getId());
                        Intent intent = new Intent();
                        intent.putExtra("selectedMusicFile", path);
                        intent.putExtra("startTime", mStartTime);
                        intent.putExtra("endTime", mEndTime);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        finishActivity();
                    }
                });
                ll_item_musiclist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a different row starts a new selection; tapping the already
                        // chosen row falls through to the play or stop toggle.
                        if (pos != position) {
                            pos = position;
                            // Clearing path disables the use button and same-row replay until this
                            // row's download completes.
                            path = null;
                            // Exactly one bean ends up chosen, the tapped one; setList then
                            // redraws every row's icon and use button.
                            for (int i = 0; i < listBeans.size(); i++) {
                                if (i == position) {
                                    listBeans.get(i).setChoose(true);
                                } else {
                                    listBeans.get(i).setChoose(false);
                                }
                            }
                            adapter.setList(listBeans);
                            stopToPlay();
                            // The loading HUD is dismissed in complete, fail and loadfail.
                            SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                            // Every track is saved as music.mp3 in Const.VIDEO_STORAGE_DIR, so
                            // path, once set, points at that same file.
                            HttpBusiness.getInstance().download(mContext, bean.getFilePathUrl(), Const.VIDEO_STORAGE_DIR,
                                    "music.mp3", new FileCallBack() {
                                        @Override
                                        public void start() {
                                        }

                                        @Override
                                        public void complete(File localFile) {
                                            SimpleHUD.dismiss();
                                            // Setting path is what enables the use button and
                                            // same-row replay for this track.
                                            path = localFile.getPath();
                                            // Stores the chosen track's name under the "Music"
                                            // key, before playback starts.
                                            SPUtil.setInfo("Music", bean.getName());
                                            startToPlay(path);
                                        }

                                        @Override
                                        public void loading(int current) {
                                        }

                                        @Override
                                        public void fail(String msg) {
                                            SimpleHUD.dismiss();
                                            // Resetting pos means the next tap on this row retries
                                            // the download instead of toggling playback. The
                                            // bean's choose flag is left set.
                                            pos = -1;
                                            mHandler.post(() -> ToastUtils.showShort(mContext, msg));
                                        }

                                        @Override
                                        public void loadfail(String msg) {
                                            // A load failure is handled exactly like fail: the HUD
                                            // is dismissed, the selection is reset and a toast is
                                            // shown.
                                            fail(msg);
                                        }
                                    });
                        } else {//相同条目
                            // Same row toggles playback. Playing again reloads the file, so it
                            // starts from the beginning.
                            if (mMediaPlayer.isPlaying()) {
                                // stop() without reset leaves the player stopped; the next
                                // startToPlay resets it before loading path again.
                                mMediaPlayer.stop();
                                iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                            } else if (path != null) {
                                startToPlay(path);
                                iv_item_musiclist_status.setImageResource(R.mipmap.music_stop);
                            }
                        }

                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper contentHolder) {
            }
        };
        rvMusicSort.setAdapter(adapter);
    }


    /**
     * 音乐列表
     */
    private void musicList() {
        // Only page 1 with up to 20 tracks is requested; no further pages are loaded.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/musicList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                //判断数据是否存在
                MusicListBean bean = new Gson().fromJson(result, MusicListBean.class);
                // Gson maps the whole response. An empty list leaves the no-data view as it is but
                // still goes through to the adapter.
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                }
                // listBeans receives the same bean objects that the adapter shows, so the choose
                // flags set in the click handler reach the rows that are displayed.
                listBeans.addAll(bean.getObj().getList());
                adapter.setList(bean.getObj().getList());

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }


    /**
     * 音乐收藏
     */
    private void videoMusicLove(int musicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("musicId", musicId);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/love", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "收藏成功");
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 音乐收藏取消
     */
    private void videoMusicLoveCancel(int musicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("musicId", musicId);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/loveCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "取消收藏成功");
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 音乐使用
     */
    private void videoMusicUse(int musicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("musicId", musicId);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/use", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

}
