/*
 * Helpers for bitmaps: draw a view into a new bitmap, store a bitmap as a JPEG in the cache or in
 * the system gallery, and read an image file's pixel size without decoding its pixels.
 */
package com.obrito.playdance.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDispose {

    /**
     * Snapshot of a laid-out view (the share / QR card).
     */
    public static Bitmap createViewBitmap(View view) {
        // Each side is at least 1 because createBitmap rejects zero sizes, which an unmeasured
        // view reports; such a view yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG under the app's cache and returns its path; null on failure.
     */
    public static String saveImage(Context context, Bitmap bitmap) {
        // Prefers the external cache and falls back to the internal one when external storage is
        // unavailable. The timestamp gives each call its own file name unless two calls land in
        // the same millisecond.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Adds the bitmap to the system gallery.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "playdance_" + System.currentTimeMillis(), null);
    }

    public static int getImageWidth(String path) {
        return bounds(path).outWidth;
    }

    public static int getImageHeight(String path) {
        return bounds(path).outHeight;
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: decodeFile returns null and just fills outWidth and outHeight,
        // which stay -1 if the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
