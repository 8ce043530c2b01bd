/*
 * Turns an HTTP reply into an ApplyItemGroupResponse. The body is read as UTF-8 text, logged, and
 * bound with Gson. Any Gson failure is logged and rethrown as the checked JSONException or
 * IOException that parse declares, so callers handle one set of errors.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.ApplyItemGroupResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class ApplyItemGroupResponseParser implements IApiResultParseable<ApplyItemGroupResponse> {
    private static final String TAG = ApplyItemGroupResponseParser.class.getSimpleName();

    @Override
    public ApplyItemGroupResponse parse(HttpResponse response) throws IOException, JSONException {
        ApplyItemGroupResponse applyItemGroupResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        Logger.e(TAG, "---ApplyItemGroupResponseParser-" + content);
        try {
            Gson gson = new Gson();
            applyItemGroupResponse = gson.fromJson(content, ApplyItemGroupResponse.class);
        } catch (JsonSyntaxException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (JsonIOException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new IOException(e.getMessage());
        } catch (JsonParseException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        }
        Logger.log(TAG, "ApplyItemGroupResponseParser:" + applyItemGroupResponse);
        // Gson yields null for an empty body, so that case also ends in a JSONException and never
        // in a null result.
        if (applyItemGroupResponse == null) {
            Logger.e(TAG, "ApplyItemGroupResponseParser ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }

        return applyItemGroupResponse;
    }
}
