/*
 * Queries MediaStore on a new thread for image or video paths, newest first by date added, and
 * streams them to the callback in batches of PAGE. Rows whose path is null or whose file no longer
 * exists are skipped. Only videos carry a duration.
 */
package com.obrito.playdance.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obrito.playdance.bean.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's media from MediaStore on a background thread, newest first.
 */
public class MediaUtils {
    private static final int PAGE = 50;

    public interface LocalMediaCallback {
        /**
         * Called once per batch of up to 50 files, off the main thread.
         */
        void onLocalMediaFileUpdate(List<MediaFile> files);
    }

    /**
     * @param type 1 for videos, anything else for images
     */
    public static void getLocalMedia(Context context, int type, LocalMediaCallback callback) {
        // The application context is held instead, so the thread does not keep an Activity alive.
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            Uri uri = type == 1 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] columns = type == 1
                    ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                    : new String[]{MediaStore.MediaColumns.DATA};
            List<MediaFile> batch = new ArrayList<>();
            try (Cursor cursor = app.getContentResolver().query(uri, columns, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                // A null cursor means no rows, and with no surviving rows the callback is never
                // called.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null || !new File(path).exists()) continue;
                    MediaFile file = new MediaFile();
                    file.setPath(path);
                    file.setDuration(type == 1 ? cursor.getInt(1) : 0);
                    batch.add(file);
                    if (batch.size() == PAGE) {
                        callback.onLocalMediaFileUpdate(batch);
                        // A fresh list is started because the delivered one now belongs to the
                        // callback, which may keep it.
                        batch = new ArrayList<>();
                    }
                }
            }
            // The last partial batch is sent after the loop. Example: 120 files arrive as batches
            // of 50, 50 and 20.
            if (!batch.isEmpty()) {
                callback.onLocalMediaFileUpdate(batch);
            }
        }).start();
    }
}
