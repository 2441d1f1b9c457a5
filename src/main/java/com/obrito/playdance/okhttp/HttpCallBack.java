package com.obrito.playdance.okhttp;

/**
 * Answer of one request, delivered on the main thread. onSuccess gets the raw JSON body of an
 * answer whose code is 0; onError gets the server's msg for any other code, or a message saying
 * the request itself failed.
 */
public abstract class HttpCallBack {

    public abstract void onSuccess(String json);

    public abstract void onError(String msg);
}
