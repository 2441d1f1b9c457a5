/*
 * Shows a list of music tracks fetched from the server, lets the user preview one by downloading
 * and looping it, and returns the chosen file to the hosting activity. The type argument decides
 * which list endpoint lazyLoad calls. Both responses are appended to listBeans and handed to the
 * adapter. Tapping a row marks it chosen, downloads its file and plays it through the single
 * MediaPlayer created in initView. The use button then sends path and the start and end times back
 * as the activity result, and the player is stopped on pause and released on destroy.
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
import java.util.Map;

public class MusicCollectFragment extends BaseFragment {

    @BindView(R.id.rv_music_collect)
    RecyclerView rvMusicCollect;
    @BindView(R.id.iv_music_collect_nodata)
    ImageView ivMusicCollectNodata;
    @BindView(R.id.tv_music_collect_nodata_title)
    TextView tvMusicCollectNodataTitle;
    @BindView(R.id.tv_music_collect_nodata_desc)
    TextView tvMusicCollectNodataDesc;
    @BindView(R.id.ll_music_collect_nodata)
    LinearLayout llMusicCollectNodata;

    private CanRVAdapter adapter;
    /**
     * Backing list for the adapter; fetch results are appended to it and never cleared, and each
     * row's choose flag is rewritten here when a row is tapped.
     */
    private List<MusicListBean.ObjBean.ListBean> listBeans = new ArrayList<>();
    /**
     * A value of 1 selects the love-list endpoint; any other value selects the use list.
     */
    private int type;
    private MediaPlayer mMediaPlayer;
    /**
     * Local path of the last completed download. It is reset to null when a new row is chosen, so
     * the use button and replay ignore a file that is still being fetched.
     */
    private String path;
    /**
     * Sent with the result as the startTime and endTime extras.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Adapter position of the chosen row, or -1 when none is chosen. A click compares its position
     * against this value to decide between toggling playback and starting a new download.
     */
    private int pos = - 1;


    @Override
    protected int setContentViewById() {
        return R.layout.fragment_music_collect;
    }

    /**
     * Stores type both in the field and in the arguments bundle, so initView can restore it after
     * the system recreates the fragment with a fresh field value of zero.
     */
    public static MusicCollectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MusicCollectFragment fragment = new MusicCollectFragment();
        fragment.type = type;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // When the key is absent, reading the bundle falls back to the current field value.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // The recycler and the player must exist before lazyLoad fetches data or any row is
        // tapped.
        initRecycler();
        initPlayer();

        // Both branches set the same image and texts. The empty state stays visible until a fetch
        // returns at least one item.
        if (type == 1) {
            ivMusicCollectNodata.setImageResource(R.mipmap.music_collect_nodata);
            tvMusicCollectNodataTitle.setText("没有收藏任何音乐");
            tvMusicCollectNodataDesc.setText("收藏的音乐将在这里显示，可随时使用");
        } else {
            ivMusicCollectNodata.setImageResource(R.mipmap.music_collect_nodata);
            tvMusicCollectNodataTitle.setText("没有收藏任何音乐");
            tvMusicCollectNodataDesc.setText("收藏的音乐将在这里显示，可随时使用");
        }
    }

    @Override
    protected void lazyLoad() {
        // Chooses the endpoint by type: 1 loads the love list, and anything else loads the use
        // list.
        if (type == 1) {
            videoMusicLoveList();
        } else {
            useList();
        }
    }

    private void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        // Looping keeps a preview repeating until the user stops it or picks another row.
        mMediaPlayer.setLooping(true);
    }

    /**
     * Reset comes first so the one player can take a new source from any state. Prepare is
     * synchronous and blocks until the file is ready. The method returns false only when an
     * IOException is thrown while setting or preparing the source.
     */
    private boolean startToPlay(String filePath) {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    private void stopToPlay() {
        // Only acts while the player is playing; a stopped or idle player is left as it is, and
        // startToPlay resets it before the next source anyway.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopToPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only here, so it must not be touched after destroy.
        mMediaPlayer.release();
    }

    /**
     * Stops playback before closing the activity, so audio does not continue after the result is
     * delivered.
     */
    private void finishActivity() {
        stopToPlay();
        getActivity().finish();
    }

    private void initRecycler() {
        rvMusicCollect.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row binds the name, the author with a formatted duration, the chosen and loved
        // icons and a cover image. It also installs its own click listeners, which capture that
        // row's position and bean.
        adapter = new CanRVAdapter<MusicListBean.ObjBean.ListBean>(rvMusicCollect, R.layout.item_music_list) {
            @Override
            protected void setView(final CanHolderHelper helper, final int position, final MusicListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_item_musiclist_name, bean.getName());
                String time;
                // Under 60 seconds shows as "00 : 45". Longer tracks show minutes and the
                // remainder without padding, for example 125 shows as "2 : 5".
                if (bean.getSeconds() < 60) {
                    time = "00 : " + bean.getSeconds();
                } else {
                    time = bean.getSeconds() / 60 + " : " + bean.getSeconds() % 60;
                }
                helper.setText(R.id.tv_item_musiclist_author, bean.getAuthor() + " · " + time);
                LinearLayout llItemMusiclist = helper.getView(R.id.ll_item_musiclist);
                final ImageView ivItemMusiclist = helper.getView(R.id.iv_item_musiclist);
                final ImageView iv_item_musiclist_status = helper.getView(R.id.iv_item_musiclist_status);
                ImageView ivItemMusiclistCollect = helper.getView(R.id.iv_item_musiclist_collect);
                TextView tvItemMusiclistUse = helper.getView(R.id.tv_item_musiclist_use);
                //判断是否选中播放某个音乐
                if (bean.isChoose()) {
                    iv_item_musiclist_status.setImageResource(R.mipmap.music_stop);
                    tvItemMusiclistUse.setVisibility(View.VISIBLE);
                } else {
                    iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                    tvItemMusiclistUse.setVisibility(View.GONE);
                }
                if (bean.isLoveFlag()) {
                    ivItemMusiclistCollect.setImageResource(R.mipmap.music_colected);
                } else {
                    ivItemMusiclistCollect.setImageResource(R.mipmap.music_colect);
                }
                Glide.with(mContext).load(bean.getPictureUrl()).into(ivItemMusiclist);

                //停止播放
                ivItemMusiclist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the cover stops whichever track is playing, not only this row's,
                        // but it updates only this row's icon.
                        if (mMediaPlayer.isPlaying()) {
                            mMediaPlayer.stop();
                            iv_item_musiclist_status.setImageResource(R.mipmap.music_play);
                        }
                    }
                });
                //使用音乐
                tvItemMusiclistUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // path is set only when the chosen row's download completes; until then
                        // the button does nothing.
                        if (path == null) {
                            return;
                        }
                        // The extras carry the local file of the last completed download, not the
                        // row's remote URL.
                        intent.putExtra("selectedMusicFile", path);
                        intent.putExtra("startTime", mStartTime);
                        intent.putExtra("endTime", mEndTime);
                        // 设置结果，并进行传送
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        finishActivity();
                    }
                });
                //播放音乐
                llItemMusiclist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current row again toggles playback. Resuming reloads the
                        // downloaded file rather than downloading again.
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
                        // For a different row, record its position and clear path, so nothing is
                        // replayed or returned until this row's own download finishes.
                        pos = position;
                        path = null;
                        // Marks only the tapped row as chosen and refreshes the whole list, so the
                        // previously chosen row reverts to its play icon and hides its use button.
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (i == position) {
                                listBeans.get(i).setChoose(true);
                            } else {
                                listBeans.get(i).setChoose(false);
                            }
                        }
                        adapter.setList(listBeans);

                        // Stops the previous preview before the download starts.
                        stopToPlay();
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        // Every download is saved as "music.mp3" in the same directory, so each
                        // selection replaces the previous file and path, once set, refers to it.
                        HttpBusiness.getInstance().download(mContext, bean.getFilePathUrl(), Const.VIDEO_STORAGE_DIR, "music.mp3", new FileCallBack() {
                            @Override
                            public void start() {
                            }

                            @Override
                            public void loadfail(String msg) {
                                fail(msg);
                            }

                            @Override
                            public void loading(int progress) {
                            }

                            @Override
                            public void complete(File file) {
                                SimpleHUD.dismiss();
                                path = file.getPath();
                                // Saves the track name under the Music key, then starts looping
                                // playback of the downloaded file.
                                SPUtil.setInfo("Music", bean.getName());
                                startToPlay(path);
                            }

                            @Override
                            public void fail(String msg) {
                                // Runs on the download thread, so the toast is posted.
                                SimpleHUD.dismiss();
                                // Clearing pos lets the user tap the same row again to retry the
                                // download; the row's choose flag stays set.
                                pos = -1;
                                mHandler.post(() -> ToastUtils.showShort(mContext, msg));
                            }
                        });
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvMusicCollect.setAdapter(adapter);
    }

    /**
     * 喜欢音乐
     */
    private void videoMusicLoveList() {
        // Requests only the first page of 30 items; no further pages are fetched.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 30);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/loveList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                MusicListBean musicListBean = new Gson().fromJson(response, MusicListBean.class);
                // The empty-state layout is hidden only when the response has items; an empty list
                // leaves it shown.
                if (musicListBean.getObj().getList().size() > 0) {
                    llMusicCollectNodata.setVisibility(View.GONE);
                }
                listBeans.addAll(musicListBean.getObj().getList());
                adapter.setList(listBeans);
            }

            @Override
            public void onError(String msg) {
                // An error only shows a toast; the list and the empty state stay unchanged.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    private void useList() {
        // Same request and handling as videoMusicLoveList, but against the use-list endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 30);
        HttpBusiness.getInstance().postMap(mContext, "front/videoMusic/useList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                MusicListBean musicListBean = new Gson().fromJson(response, MusicListBean.class);
                if (musicListBean.getObj().getList().size() > 0) {
                    llMusicCollectNodata.setVisibility(View.GONE);
                }
                listBeans.addAll(musicListBean.getObj().getList());
                adapter.setList(listBeans);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
