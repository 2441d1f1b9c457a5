package com.obrito.playdance.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the runtime permissions the app needs and asks for the missing ones. Type 1 (default):
 * camera, microphone and storage, for recording; type 2: storage only, for downloads.
 */
public class PermissionChecker {
    public static final int REQUEST_CODE = 100;
    private final Activity activity;
    private final int type;

    public PermissionChecker(Activity activity) {
        this(activity, 1);
    }

    public PermissionChecker(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * True when every permission is held; otherwise requests the missing ones and returns false.
     */
    public boolean checkPermission() {
        String[] needed = type == 2
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String p : needed) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
