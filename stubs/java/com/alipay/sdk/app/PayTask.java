// Stand-in for Alipay's PayTask: there is no Alipay here, so every payment ends as cancelled by
// the user (resultStatus 6001), in Alipay's result-string form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
