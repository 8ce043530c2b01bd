// Stand-in for the Sina Weibo SDK's ErrorInfo: an error answer of the open API, parsed from the
// JSON text a WeiboException carries (a message that is not JSON is kept as the error).
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {

    public String error;
    public String error_code;
    public String request;

    public static ErrorInfo parse(String json) {
        ErrorInfo info = new ErrorInfo();
        try {
            JSONObject obj = new JSONObject(json);
            info.error = obj.optString("error");
            info.error_code = obj.optString("error_code");
            info.request = obj.optString("request");
        } catch (JSONException e) {
            info.error = json;
        }
        return info;
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + error_code + ", request: " + request;
    }
}
