/*
 * Builds, sends and delivers backend requests through one shared OkHttp client. Each public
 * request method starts from request(), which tags the builder with the caller's context and adds
 * the token. It then hands the builder to send, which may show a progress dialog, runs the call
 * asynchronously, checks the JSON body and routes the outcome through deliver onto the main
 * thread. Downloads take their own path: write streams the body to a file, and FileCallBack
 * methods are called directly on OkHttp's thread. The call's cancel state, set by cancelTag,
 * decides whether a callback still runs.
 */
package com.obrito.playdance.okhttp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.view.CustomProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's one way to its backend. Paths are relative to the base URL: the system property
 * "playdance.base_url" when set, else Const.BASE_URL. Every request carries the stored token as
 * header "token" and is tagged with the caller's context, so cancelTag(context) cancels them.
 * Answers with code 0 reach onSuccess with the raw body; other codes reach onError with msg.
 */
public class HttpBusiness {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String NET_ERROR = "网络连接失败，请检查网络";
    private static HttpBusiness instance;

    /**
     * One client serves every request, so all calls share its connection pool, these timeouts and
     * the dispatcher that cancelTag searches.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpBusiness getInstance() {
        if (instance == null) {
            instance = new HttpBusiness();
        }
        return instance;
    }

    /**
     * Logout: forgets the stored session (token and user keys).
     */
    public static void resetSP() {
        String[] keys = {Const.spToken, Const.spUserId, Const.spUserName, Const.spUserHead, Const.spImToken,
                Const.spInviteCode};
        for (String key : keys) {
            SPUtil.setInfo(key, "");
        }
        SPUtil.setIntInfo(Const.spUserRole, 0);
        SPUtil.setBooleanInfo(Const.spIsPartner, false);
    }

    /**
     * Base URL + path with exactly one "/" between them. An absolute http(s) URL is used as it is.
     */
    static String url(String path) {
        // An absolute URL skips the base entirely. download also goes through here, so it accepts
        // either a full URL or a relative path.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // The property is read on every call, so setting it changes the base for every request
        // made afterwards.
        String base = System.getProperty("playdance.base_url");
        if (TextUtils.isEmpty(base)) {
            base = Const.BASE_URL;
        }
        // Trimming both sides means a base of "B/" with a path of "/p" or "p" yields "B/p" either
        // way.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + "/" + path;
    }

    public void get(Context context, String path, Map params, boolean showLoading, HttpCallBack callBack) {
        HttpUrl.Builder url = HttpUrl.get(url(path)).newBuilder();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                // Null or empty keys are skipped. Values go through String.valueOf, so a null
                // value is sent as the text "null".
                if (e.getKey() != null && !"".equals(e.getKey())) {
                    url.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        send(context, request(context).url(url.build()).get(), showLoading, callBack);
    }

    /**
     * Form post of the map's values as text; a java.io.File value makes it multipart, with the
     * file as a part under its key.
     */
    public void postMap(Context context, String path, Map params, boolean showLoading, HttpCallBack callBack) {
        // A single File value anywhere switches the whole body to multipart; otherwise every value
        // is sent as a urlencoded form.
        boolean hasFile = false;
        if (params != null) {
            for (Object v : params.values()) {
                hasFile |= v instanceof File;
            }
        }
        RequestBody body;
        if (hasFile) {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // params cannot be null here, because hasFile can only become true while iterating it.
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (e.getKey() == null) continue;
                String key = String.valueOf(e.getKey());
                if (e.getValue() instanceof File) {
                    File f = (File) e.getValue();
                    // The part's type is guessed from the file name's extension, with
                    // application/octet-stream when nothing matches.
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    multi.addFormDataPart(key, f.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
                } else {
                    multi.addFormDataPart(key, String.valueOf(e.getValue()));
                }
            }
            body = multi.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    if (e.getKey() != null) {
                        form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                }
            }
            body = form.build();
        }
        send(context, request(context).url(url(path)).post(body), showLoading, callBack);
    }

    public void postJson(Context context, String path, JsonObject json, boolean showLoading, HttpCallBack callBack) {
        // A null object sends "{}" rather than an empty body.
        RequestBody body = RequestBody.create(JSON, json == null ? "{}" : json.toString());
        send(context, request(context).url(url(path)).post(body), showLoading, callBack);
    }

    /**
     * Saves url to dir + fileName, replacing a file of that name.
     */
    public void download(Context context, String url, String dir, String fileName, FileCallBack callBack) {
        callBack.start();
        client.newCall(request(context).url(url(url)).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) callBack.fail(NET_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response body is closed when this block ends, on the error paths as well as
                // after the write.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        if (!call.isCanceled()) callBack.fail("下载失败：" + response.code());
                        return;
                    }
                    File file = new File(dir, fileName);
                    try {
                        // complete runs only when write returns normally; any IOException ends in
                        // loadfail instead.
                        write(body, file, callBack);
                    } catch (IOException e) {
                        if (!call.isCanceled()) callBack.loadfail(e.getMessage() == null ? "文件保存失败" : e.getMessage());
                        return;
                    }
                    callBack.complete(file);
                }
            }
        });
    }

    private static void write(ResponseBody body, File file, FileCallBack callBack) throws IOException {
        File parent = file.getParentFile();
        // Missing parent directories are created first. If that fails, the file is never opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("无法创建目录 " + parent);
        }
        // contentLength is -1 when the server sends no length, and percent then stays 0 until the
        // final report.
        long total = body.contentLength();
        long done = 0;
        // Starting at -1 makes the first chunk always report; after that, loading fires only when
        // the whole percent changes. Example: with a total of 20000, the first 8192-byte chunk
        // gives 8192 * 100 / 20000 = 40.
        int last = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != last) {
                    last = percent;
                    callBack.loading(percent);
                }
            }
        }
        // Guarantees one final 100, covering unknown lengths and streams whose last chunk did not
        // land exactly on 100.
        if (last != 100) {
            callBack.loading(100);
        }
    }

    /**
     * Cancels every queued or running call tagged with this context; their callbacks are dropped.
     */
    public void cancelTag(Context context) {
        if (context == null) return;
        // Both lists are checked because a call moves from queued to running. Matching is by
        // identity, so this must be the same Context object that was passed with the request.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == context) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == context) call.cancel();
        }
    }

    private static Request.Builder request(Context context) {
        // The builder is tagged with the context object itself so cancelTag can find it by
        // identity. The token header is added only when a non-empty token is stored.
        Request.Builder builder = new Request.Builder().tag(context);
        String token = SPUtil.getInfo(Const.spToken);
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    private void send(Context context, Request.Builder request, boolean showLoading, HttpCallBack callBack) {
        // A dialog is shown only when asked for and only for a live Activity; otherwise dialog is
        // null and deliver skips dismissal.
        final CustomProgressDialog dialog = showLoading ? showDialog(context) : null;
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, dialog, callBack, null, NET_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // The body is read in full before the status check, so it is always closed. A read
                // failure counts as a network error.
                try (ResponseBody rb = response.body()) {
                    body = rb == null ? "" : rb.string();
                } catch (IOException e) {
                    deliver(call, dialog, callBack, null, NET_ERROR);
                    return;
                }
                if (!response.isSuccessful()) {
                    deliver(call, dialog, callBack, null, "服务器错误：" + response.code());
                    return;
                }
                try {
                    // A body that is not a JSON object, or whose code is not a number, makes Gson
                    // throw a RuntimeException, which ends in the parse-error message.
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    // Only an explicit code of 0 is success. A missing code takes the error
                    // branch, which uses msg if present or 请求失败 otherwise.
                    if (json.has("code") && json.get("code").getAsInt() == 0) {
                        deliver(call, dialog, callBack, body, null);
                    } else {
                        JsonElement msg = json.get("msg");
                        deliver(call, dialog, callBack, null,
                                msg == null || msg.isJsonNull() ? "请求失败" : msg.getAsString());
                    }
                } catch (RuntimeException e) {
                    deliver(call, dialog, callBack, null, "数据解析失败");
                }
            }
        });
    }

    private CustomProgressDialog showDialog(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.show();
        return dialog;
    }

    private void deliver(Call call, CustomProgressDialog dialog, HttpCallBack callBack, String body, String error) {
        // Everything runs in one posted task, so on the main thread the dialog closes first and
        // then the callback fires.
        mainHandler.post(() -> {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its activity's window is already gone
                }
            }
            // The dialog is dismissed before this check, so a cancelled call never leaves it
            // showing. Checking here also catches cancels made after the response arrived.
            if (call.isCanceled()) {
                return;
            }
            if (error == null) {
                callBack.onSuccess(body);
            } else {
                callBack.onError(error);
            }
        });
    }
}
