/*
 * Parses the UTF-8 body of an HTTP response into a PostAddressDeleteResponse through Gson and
 * hands it back whenever deserialisation yields an object. No status field is examined, so a
 * server-side error still reaches the caller as a normal result. Gson exceptions are logged and
 * converted to JSONException or IOException, then every exception is rethrown unchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.PostAddressDeleteResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class PostAddressDeleteParser implements IApiResultParseable<PostAddressDeleteResponse> {
    private static final String TAG = PostAddressDeleteParser.class.getSimpleName();

    @Override
    public PostAddressDeleteResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            Logger.e(TAG,"----PostAddressDeleteResponse----content="+content);
            PostAddressDeleteResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // Gson yields null for empty content, which is why the null check below exists.
                adListResponse = gson.fromJson(content, PostAddressDeleteResponse.class);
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
            // Reaching this point with null means the body was empty; the caller gets a
            // JSONException naming this class.
            if (adListResponse == null) {
                Logger.e(TAG,"PostAddressDeleteResponse ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            return adListResponse;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The return type is never produced; it exists so callers can write throw and the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }
}
