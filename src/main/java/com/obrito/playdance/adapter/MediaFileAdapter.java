/*
 * Keeps its own copy of the files, so the caller's list is never changed, but getMediaFiles hands
 * out that internal list itself. The type sets the cell size and what a tap does: type 0 cells are
 * full width and 110dp high, other types get 64dp squares. Each cell is built in code as a frame
 * holding a centre-cropped thumbnail, loaded by Glide from the file path, and a duration label in
 * the bottom-right corner.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrito.playdance.bean.MediaFile;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video thumbnails with their length. Type 0 is the gallery grid: a tap reports the file to the
 * OnItemClickListener. Type 1 is the chosen strip, in the order chosen: a tap removes the file and
 * posts it on EventBus, so the screen can take its length off the total.
 */
public class MediaFileAdapter extends RecyclerView.Adapter<MediaFileAdapter.MediaHolder> {
    private final Context context;
    /**
     * 0 selects the gallery grid and 1 the chosen strip; any other value acts like 0 on a tap but
     * gets 64dp cells.
     */
    private final int type;
    private final List<MediaFile> mediaFiles = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onMediaItemClicked(MediaFile file, int position);
    }

    public MediaFileAdapter(Context context, int type) {
        this(context, type, null);
    }

    public MediaFileAdapter(Context context, int type, List<MediaFile> files) {
        this.context = context;
        this.type = type;
        if (files != null) {
            mediaFiles.addAll(files);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addMediaFiles(List<MediaFile> files) {
        // Notifies only the new range; for example, 3 existing files plus 2 new ones inserts
        // positions 3 and 4.
        int start = mediaFiles.size();
        mediaFiles.addAll(files);
        notifyItemRangeInserted(start, files.size());
    }

    public void addMediaFile(MediaFile file) {
        mediaFiles.add(file);
        notifyItemInserted(mediaFiles.size() - 1);
    }

    public List<MediaFile> getMediaFiles() {
        // Returns the live list, not a copy, so changing it without notifying leaves the view out
        // of step.
        return mediaFiles;
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) ((type == 0 ? 110 : 64) * density);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(type == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : size, size));
        // This padding is 2 raw pixels and is not scaled by density.
        frame.setPadding(2, 2, 2, 2);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.DKGRAY);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView duration = new TextView(context);
        duration.setTextColor(Color.WHITE);
        duration.setTextSize(11);
        frame.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        return new MediaHolder(frame, image, duration);
    }

    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
        MediaFile file = mediaFiles.get(position);
        Glide.with(context).load(new File(file.getPath())).into(holder.image);
        // The duration is in milliseconds and integer division drops the remainder; for example,
        // 125900 ms gives 125 s, shown as 02:05.
        int seconds = file.getDuration() / 1000;
        // Minutes are not capped at 59, so a 3725 s video shows 62:05.
        holder.duration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because removals in the strip shift the rows after
            // them once they are bound.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (type == 1) {
                // The file is removed from the data first, then the view is notified, then the
                // event is posted, so subscribers see a list that no longer holds the file.
                MediaFile removed = mediaFiles.remove(pos);
                notifyItemRemoved(pos);
                EventBus.getDefault().post(removed);
            } else if (listener != null) {
                listener.onMediaItemClicked(mediaFiles.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }

    static class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView duration;

        MediaHolder(FrameLayout itemView, ImageView image, TextView duration) {
            super(itemView);
            this.image = image;
            this.duration = duration;
        }
    }
}
