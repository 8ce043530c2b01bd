/*
 * Turns the UTF-8 body of an HTTP response into a PostIWantResponse with Gson and returns it when
 * it is non-null and its ret field is 0. Unlike most parsers here, it does not log the raw body.
 * Gson errors become JSONException or IOException, a nonzero ret becomes a RemoteException, and
 * each exception is rethrown unchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.PostIWantResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class PostIWantParser implements IApiResultParseable<PostIWantResponse> {
    private static final String TAG = PostIWantParser.class.getSimpleName();

    @Override
    public PostIWantResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            PostIWantResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // Gson returns null for an empty string, which the check below handles.
                adListResponse = gson.fromJson(content, PostIWantResponse.class);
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
            Logger.e(TAG,"CollectItemParser:");
            if (adListResponse == null) {
                Logger.e(TAG,"getAdListResponse ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            // Only ret 0 counts as success; otherwise the server's errcode is carried in a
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
        // Erasure removes the cast to T, so the same exception object is thrown unchanged.
        throw (T) thrown;
    }
}
