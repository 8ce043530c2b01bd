/*
 * Reads the UTF-8 body of an HTTP response, logs it, deserialises it with Gson into a
 * SubmitregResponse, and returns any non-null result. No ret or errcode check is made, so
 * server-side failures reach the caller as ordinary results. Gson errors become JSONException or
 * IOException after logging, and every exception leaves parse undeclared through rethrowUnchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.SubmitregResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class SubmitregResponseParser implements IApiResultParseable<SubmitregResponse> {
    private static final String TAG = SubmitregResponseParser.class.getSimpleName();

    @Override
    public SubmitregResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            Logger.e(TAG, "---SubmitregResponse-" + content);
            SubmitregResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // Gson returns null for empty content instead of throwing.
                adListResponse = gson.fromJson(content, SubmitregResponse.class);
            } catch (JsonSyntaxException e) {
                Logger.log(TAG, e.getMessage(), e);
                throw new JSONException(e.getMessage());
            } catch (JsonIOException e) {
                Logger.log(TAG, e.getMessage(), e);
                throw new IOException(e.getMessage());
            } catch (JsonParseException e) {
                Logger.log(TAG, e.getMessage(), e);
                throw new JSONException(e.getMessage());
            } catch (IllegalArgumentException e) {
                Logger.log(TAG, e.getMessage(), e);
                throw new JSONException(e.getMessage());
            }
            // String concatenation renders a null result as null, so this log line runs before the
            // null check without throwing.
            Logger.log(TAG, "SubmitregResponseParser:" + adListResponse);
            // Rejects the null that an empty body produces.
            if (adListResponse == null) {
                Logger.e(TAG, "SubmitregResponse ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            return adListResponse;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure removes the cast, so the same exception object is thrown without a throws
        // clause.
        throw (T) thrown;
    }
}
