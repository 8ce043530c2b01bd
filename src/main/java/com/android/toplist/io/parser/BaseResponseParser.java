/*
 * Parses a reply into a bare BaseResponse, so only the common fields that class declares are
 * filled and any other members in the JSON are ignored by Gson. The body is read as UTF-8 and
 * logged, parse errors are rethrown as JSONException or IOException, and a null bind also throws.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.BaseResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class BaseResponseParser implements IApiResultParseable<BaseResponse> {
    private static final String TAG = BaseResponseParser.class.getSimpleName();

    @Override
    public BaseResponse parse(HttpResponse response) throws IOException, JSONException {
        BaseResponse baseResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        // The whole body goes to the log before parsing, so even malformed replies can be
        // inspected.
        Logger.e(TAG, "-BaseResponse----content=" + content);
        try {
            Gson gson = new Gson();
            baseResponse = gson.fromJson(content, BaseResponse.class);
        } catch (JsonSyntaxException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (JsonIOException e) {
            Logger.logException(TAG, e.getMessage(), e);
            // The original JsonIOException is not chained; only its message survives in the new
            // IOException.
            throw new IOException(e.getMessage());
        } catch (JsonParseException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        }
        // An empty body binds to null, which is turned into a JSONException here.
        if (baseResponse == null) {
            Logger.e(TAG, "BaseResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }
        return baseResponse;
    }

}
