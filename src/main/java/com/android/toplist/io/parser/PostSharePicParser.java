/*
 * Reads an HTTP response body as UTF-8, maps it with Gson to a PostSharePicResponse, and returns
 * it only when it is non-null and its ret is 0. The raw body is not logged. Gson failures are
 * logged and rethrown as JSONException or IOException, a nonzero ret raises RemoteException, and
 * rethrowUnchecked carries every exception out of parse.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.PostSharePicResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class PostSharePicParser implements IApiResultParseable<PostSharePicResponse> {
    private static final String TAG = PostSharePicParser.class.getSimpleName();

    @Override
    public PostSharePicResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            PostSharePicResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // An empty body makes Gson return null instead of throwing.
                adListResponse = gson.fromJson(content, PostSharePicResponse.class);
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
            Logger.e(TAG,"PostSharePicResponse:");
            // Null here means the body was empty; the message names this class and the response
            // type.
            if (adListResponse == null) {
                Logger.e(TAG,"PostSharePicResponse ==null");
                throw new JSONException(TAG + " PostSharePicResponse is null.");
            }
            // For example, ret 3 fails this check and the errcode field travels in the
            // RemoteException.
            if (adListResponse.ret != 0) {
                throw new RemoteException(adListResponse.errcode,null);
            }
            return adListResponse;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T becomes RuntimeException at the call site and the cast is erased, so a checked
        // exception needs no throws clause.
        throw (T) thrown;
    }
}
