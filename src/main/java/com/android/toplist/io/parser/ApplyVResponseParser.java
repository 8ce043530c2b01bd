/*
 * Reads an HTTP reply body as UTF-8 and maps it with Gson onto an ApplyVResponse, logging the raw
 * text and the bound object. Gson's unchecked exceptions become the checked IOException or
 * JSONException, and a null result is also refused.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.ApplyVResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class ApplyVResponseParser implements IApiResultParseable<ApplyVResponse> {
    private static final String TAG = ApplyVResponseParser.class.getSimpleName();

    @Override
    public ApplyVResponse parse(HttpResponse response) throws IOException, JSONException {
        ApplyVResponse applyVResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        Logger.e(TAG, "---ApplyVResponseParser-" + content);
        try {
            // A new Gson is built on every call, so the parser holds no state between requests.
            Gson gson = new Gson();
            applyVResponse = gson.fromJson(content, ApplyVResponse.class);
        } catch (JsonSyntaxException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (JsonIOException e) {
            Logger.logException(TAG, e.getMessage(), e);
            // Only JSON I/O trouble maps to IOException; every other caught failure becomes a
            // JSONException.
            throw new IOException(e.getMessage());
        } catch (JsonParseException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        }
        Logger.log(TAG, "ApplyVResponseParser:" + applyVResponse);
        // Reached when the body held no JSON at all, for example an empty string.
        if (applyVResponse == null) {
            Logger.e(TAG, "ApplyVResponseParser ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }

        return applyVResponse;
    }
}
