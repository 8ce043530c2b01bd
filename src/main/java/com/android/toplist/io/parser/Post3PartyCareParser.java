/*
 * Reads an HTTP response body as UTF-8 text, maps it with Gson onto a Post3PartyCareResponse, and
 * returns the object only when it exists and its ret field is 0. Gson failures are logged and
 * become JSONException or IOException, and every exception leaves parse unchecked through
 * rethrowUnchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.Post3PartyCareResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class Post3PartyCareParser implements IApiResultParseable<Post3PartyCareResponse> {
    private static final String TAG = Post3PartyCareParser.class.getSimpleName();

    @Override
    public Post3PartyCareResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            Logger.e(TAG,"---Post3PartyCareParser--content="+content);
            Post3PartyCareResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // Gson returns null instead of throwing when content is empty, so the null check
                // below covers that case.
                adListResponse = gson.fromJson(content, Post3PartyCareResponse.class);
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
            // Any nonzero ret, for example 1, becomes a RemoteException carrying the server's
            // errcode.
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
        throw (T) thrown;
    }
}
