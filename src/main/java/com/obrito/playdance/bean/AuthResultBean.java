package com.obrito.playdance.bean;

import java.util.Map;

/**
 * Alipay auth result, read from the map AuthTask.authV2 returns: "resultStatus", "memo" and
 * "result", where result holds "&"-joined pairs such as result_code=200&auth_code=... .
 * removeBrackets strips the quotes around the pair values.
 */
public class AuthResultBean {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResultBean(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
