/*
 * Reads an HTTP response body as text, binds it with Gson to GetDestResponse, and returns the
 * result only when parsing gave a non-null object whose ret is 0. Gson errors are logged and
 * rethrown as JSONException, or as IOException for JsonIOException. A nonzero ret becomes a
 * RemoteException built from errcode.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetDestResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetDestParser implements IApiResultParseable<GetDestResponse> {

    private static final String TAG = GetDestParser.class.getSimpleName();

    @Override
    @SneakyThrows
    public GetDestResponse parse(HttpResponse response) {
        String content;
        // The charset named by the entity is used when present, and UTF-8 applies only when the
        // entity declares none. The content stream is read to its end here.
        content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        Logger.e(TAG, "---GetDestResponse--content=" + content);

        Gson gson = new Gson();
        GetDestResponse getDestResponse = null;
        try {
            getDestResponse = gson.fromJson(content, GetDestResponse.class);
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());

        } catch (JsonIOException e) {
            Logger.error(TAG, e.getMessage(), e);
            throw new IOException(e.getMessage());
        } catch (JsonParseException e) {
            Logger.error(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        }

        Logger.e(TAG, "GetDestResponse:" + getDestResponse);
        if (getDestResponse == null) {
            Logger.e(TAG, "getAdListResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }

        // Success is judged by ret, but the exception carries errcode: with ret 1 and errcode 5,
        // RemoteException receives 5, while ret 0 returns the object whatever errcode holds.
        if (0 != getDestResponse.ret) {
            throw new RemoteException(getDestResponse.errcode, null);
        }
        return getDestResponse;
    }
}
