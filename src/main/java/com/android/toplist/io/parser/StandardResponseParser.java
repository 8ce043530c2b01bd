/*
 * Converts an HTTP response body, read as UTF-8, into a StandardResponse with Gson and returns it
 * whenever deserialisation yields an object. No status field is checked, so interpreting the
 * result is left to the caller. Gson exceptions are logged and rethrown as JSONException or
 * IOException, and all exceptions escape parse unchecked via rethrowUnchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.StandardResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class StandardResponseParser implements IApiResultParseable<StandardResponse> {
    private static final String TAG = StandardResponseParser.class.getSimpleName();

    @Override
    public StandardResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            Logger.e(TAG, "---ReportResponse-" + content);
            StandardResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // When content is empty, Gson returns null instead of failing.
                adListResponse = gson.fromJson(content, StandardResponse.class);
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
            // A null result is logged as the text null here; the check below then rejects it.
            Logger.log(TAG, "ReportResponseParser:" + adListResponse);
            // Null occurs only for an empty body, which becomes a JSONException.
            if (adListResponse == null) {
                Logger.e(TAG, "ReportResponseParser ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            return adListResponse;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException and the cast is erased, so the original exception is
        // thrown as-is.
        throw (T) thrown;
    }
}
