/*
 * Converts an HTTP response body, read as UTF-8, into a PostWeiboResponse through Gson and returns
 * it only when non-null with ret 0. The raw body is logged before parsing. Gson errors are logged
 * and mapped to JSONException or IOException, a nonzero ret becomes RemoteException, and every
 * exception leaves parse undeclared through rethrowUnchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.PostWeiboResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class PostWeiboParser implements IApiResultParseable<PostWeiboResponse> {
    private static final String TAG = PostWeiboParser.class.getSimpleName();

    @Override
    public PostWeiboResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            Logger.e(TAG,"---PostCommentListParser--content="+content);
            PostWeiboResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // Gson produces null for empty content, which the check after the catches handles.
                adListResponse = gson.fromJson(content, PostWeiboResponse.class);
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
            // An empty body ends here as a JSONException.
            if (adListResponse == null) {
                Logger.e(TAG,"getAdListResponse ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            // Any ret other than 0, for example -1, is treated as a server error and its errcode
            // is wrapped in a RemoteException.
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
