/*
 * Reads the UTF-8 body of an HTTP response, logs it, deserialises it with Gson into a
 * RegistResponse, and returns the result only when it is non-null with ret 0. Gson errors are
 * logged and become JSONException or IOException, a nonzero ret becomes RemoteException, and each
 * exception is rethrown unchecked.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.RegistResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class RegistParser implements IApiResultParseable<RegistResponse> {
    private static final String TAG = RegistParser.class.getSimpleName();

    @Override
    public RegistResponse parse(HttpResponse response) {
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity(), "UTF-8");
            Logger.e(TAG, "--RegistParser =" + content);
            RegistResponse adListResponse = null;
            try {
                Gson gson = new Gson();
                // Returns null rather than throwing when content is empty.
                adListResponse = gson.fromJson(content, RegistResponse.class);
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
            // Concatenating a null reference gives the text null, so this log line runs before the
            // null check without throwing.
            Logger.e(TAG,"RegistParser:" + adListResponse);
            if (adListResponse == null) {
                Logger.e(TAG,"getAdListResponse ==null");
                throw new JSONException(TAG + " JsonParser is null.");
            }
            // A nonzero ret, such as 1, rejects the response and passes its errcode to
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
        // The cast is erased at run time, so the original exception object is thrown and no throws
        // clause is needed.
        throw (T) thrown;
    }
}
