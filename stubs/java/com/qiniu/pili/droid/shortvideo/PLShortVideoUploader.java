// Stand-in for Qiniu short-video's PLShortVideoUploader (the real one uploads to Qiniu's cloud):
// posts the file, multipart field "file", to the app's backend at
// System.getProperty("playdance.base_url") + "upload/file", whose answer is
// {code, msg, obj: {key, url}}. On code 0 it reports progress 1 and then success with obj (its
// "key" is what the app keeps); otherwise it reports the failure with the answer's code and msg
// (-1 and the error text when the request itself fails). The upload runs on its own thread; the
// listeners are called on the main looper. The upload token is not sent: the backend has no use
// for it.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PLShortVideoUploader {

    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(String filePath, String token) {
        new Thread(() -> {
            try {
                File file = new File(filePath);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                Request request = new Request.Builder()
                        .url(System.getProperty("playdance.base_url") + "upload/file").post(body).build();
                JSONObject answer;
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    answer = new JSONObject(response.body().string());
                }
                int code = answer.optInt("code", -1);
                if (code == 0) {
                    JSONObject obj = answer.getJSONObject("obj");
                    MediaFiles.post(() -> {
                        if (progressListener != null) {
                            progressListener.onUploadProgress(filePath, 1.0);
                        }
                        if (resultListener != null) {
                            resultListener.onUploadVideoSuccess(obj);
                        }
                    });
                } else {
                    fail(code, answer.optString("msg"));
                }
            } catch (Exception e) {
                fail(-1, String.valueOf(e.getMessage()));
            }
        }).start();
    }

    private void fail(int code, String msg) {
        MediaFiles.post(() -> {
            if (resultListener != null) {
                resultListener.onUploadVideoFailed(code, msg);
            }
        });
    }
}
