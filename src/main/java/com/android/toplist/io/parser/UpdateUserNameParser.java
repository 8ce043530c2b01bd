/*
 * Deserialises the UTF-8 body of an HTTP response with Gson into an UpdateUserNameResponse and
 * returns it only when non-null with ret 0. The raw body is not logged; only the userInfoBean
 * field is. Gson errors are logged and mapped to JSONException or IOException, a nonzero ret
 * becomes RemoteException, and rethrowUnchecked carries every exception out of parse.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.UpdateUserNameResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class UpdateUserNameParser implements IApiResultParseable<UpdateUserNameResponse> {
    private static final String TAG = UpdateUserNameParser.class.getSimpleName();

    @Override
    public UpdateUserNameResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            UpdateUserNameResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // An empty body makes Gson return null here.
                adListResponse = gson.fromJson(content, UpdateUserNameResponse.class);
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
            // The conditional avoids dereferencing a null result, so logging cannot throw before
            // the explicit null check.
            Logger.e(TAG,"UpdateUserNameResponse name=" + (adListResponse == null ? null : adListResponse.userInfoBean));
            if (adListResponse == null) {
                Logger.e(TAG,"getAdListResponse ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            // Only ret 0 is accepted; for example ret 1 raises a RemoteException carrying errcode.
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
        // T is inferred as RuntimeException and the cast is erased, so checked exceptions pass
        // through undeclared.
        throw (T) thrown;
    }
}
