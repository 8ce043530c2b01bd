/*
 * Reads the reply to a collect action as UTF-8 text, logs it, and binds it with Gson into a
 * CollectResponse. Gson syntax, parse and argument errors are rethrown as JSONException and I/O
 * errors as IOException, each logged first. A null bind also throws, so the method returns a
 * non-null object or fails.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.CollectResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class CollectItemParser implements IApiResultParseable<CollectResponse> {
    private static final String TAG = CollectItemParser.class.getSimpleName();

    @Override
    public CollectResponse parse(HttpResponse response) throws IOException, JSONException {
        CollectResponse collectResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        Logger.e(TAG, "-CollectResponse----content=" + content);
        try {
            Gson gson = new Gson();
            // The target type is fixed, so the same parser cannot be used for a different reply
            // shape.
            collectResponse = gson.fromJson(content, CollectResponse.class);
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
        // A fixed marker is logged after a successful bind; the object itself is not printed.
        Logger.e(TAG, "CollectItemParser:");
        // Gson returns null for an empty body, which is caught here.
        if (collectResponse == null) {
            Logger.e(TAG, "getAdListResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }
        return collectResponse;
    }
}
