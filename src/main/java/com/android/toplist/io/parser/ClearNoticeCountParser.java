/*
 * Turns the reply to a notice-count clear request into a ClearNoticeCountResponse. The UTF-8 body
 * is logged, bound with Gson, and each Gson error is logged and rethrown as JSONException, or
 * IOException for I/O errors. A null result is rejected, so a returned object is never null.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.ClearNoticeCountResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class ClearNoticeCountParser implements IApiResultParseable<ClearNoticeCountResponse> {
    private static final String TAG = ClearNoticeCountParser.class.getSimpleName();

    @Override
    public ClearNoticeCountResponse parse(HttpResponse response) throws IOException, JSONException {
        ClearNoticeCountResponse clearNoticeCountResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        // The body is logged at error level on every call, including on success.
        Logger.e(TAG, "-----ClearNoticeCountResponse----" + content);
        try {
            Gson gson = new Gson();
            // Binding to a concrete class means any member whose JSON type does not fit the field
            // raises JsonSyntaxException.
            clearNoticeCountResponse = gson.fromJson(content, ClearNoticeCountResponse.class);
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
        // Only a fixed marker is logged after parsing; the parsed content itself is not printed.
        Logger.e(TAG, "ClearNoticeCountResponse:");
        // Covers the empty-body case, where Gson returns null instead of throwing.
        if (clearNoticeCountResponse == null) {
            Logger.e(TAG, "ClearNoticeCountResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }

        return clearNoticeCountResponse;
    }
}
