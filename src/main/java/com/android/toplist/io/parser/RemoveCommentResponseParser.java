/*
 * Reads an HTTP response body as UTF-8, maps it with Gson to a RemoveCommentResponse, and returns
 * it only when the object is non-null and its errcode is 0. Unlike the parsers that test ret,
 * success here is judged by errcode alone. Gson errors are logged and turned into JSONException or
 * IOException, and every exception leaves parse undeclared through rethrowUnchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.RemoveCommentResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class RemoveCommentResponseParser implements IApiResultParseable<RemoveCommentResponse> {
    private static final String TAG = RemoveCommentResponseParser.class.getSimpleName();

    @Override
    public RemoveCommentResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            Logger.e(TAG, "---ReportResponse-" + content);
            RemoveCommentResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // Empty content makes Gson return null instead of throwing.
                adListResponse = gson.fromJson(content, RemoveCommentResponse.class);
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
            // Concatenation turns a null reference into the text null, so logging here cannot
            // throw before the null check.
            Logger.log(TAG, "ReportResponseParser:" + adListResponse);
            if (adListResponse == null) {
                Logger.e(TAG, "ReportResponseParser ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            // The ret field is never consulted; errcode 0 passes, and a value such as 5 is thrown
            // inside a RemoteException.
            if (adListResponse.errcode != 0) {
                throw new RemoteException(adListResponse.errcode, null);
            }
            return adListResponse;
        } catch (Throwable thrown) {
            // Carries the checked and unchecked exceptions above out unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
