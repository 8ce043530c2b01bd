/*
 * Converts an HTTP response body, read as UTF-8, into a PostAddressAddResponse with Gson and
 * returns it. Unlike the parsers that check ret, this one returns any non-null result without
 * looking at a status field. Parse errors are logged and rethrown as JSONException or IOException,
 * and all exceptions escape parse undeclared via rethrowUnchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.PostAddressAddResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class PostAddressAddParser implements IApiResultParseable<PostAddressAddResponse> {
    private static final String TAG = PostAddressAddParser.class.getSimpleName();

    @Override
    public PostAddressAddResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            Logger.e(TAG,"----PostAddressAddResponse----content="+content);
            PostAddressAddResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // An empty body makes Gson return null rather than fail, which the check after the
                // catches turns into a JSONException.
                adListResponse = gson.fromJson(content, PostAddressAddResponse.class);
            } catch (JsonSyntaxException e) {
                Logger.log(TAG, e.getMessage(), e);
                throw new JSONException(e.getMessage());
            } catch (JsonIOException e) {
                Logger.log(TAG, e.getMessage(), e);
                // A Gson I/O failure is reported as an IOException so that callers can tell it
                // apart from malformed JSON.
                throw new IOException(e.getMessage());
            } catch (JsonParseException e) {
                Logger.log(TAG, e.getMessage(), e);
                throw new JSONException(e.getMessage());
            } catch (IllegalArgumentException e) {
                Logger.log(TAG, e.getMessage(), e);
                throw new JSONException(e.getMessage());
            }
            Logger.e(TAG,"CollectItemParser:");
            if (adListResponse == null) {
                Logger.e(TAG,"PostAddressAddResponse ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            return adListResponse;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown as-is without a throws clause.
        throw (T) thrown;
    }
}
