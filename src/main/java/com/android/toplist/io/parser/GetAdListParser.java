/*
 * Reads the advertisement list reply as UTF-8, logs it, and binds it with Gson into a
 * GetAdListResponse, logging the bound object too. Gson exceptions are rethrown as JSONException,
 * or IOException for I/O errors. Then two checks run in order: a null bind throws JSONException,
 * and a nonzero errcode throws RemoteException. Only a reply with errcode 0 is returned.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetAdListResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetAdListParser implements IApiResultParseable<GetAdListResponse> {
    private static final String TAG = GetAdListParser.class.getSimpleName();

    @Override
    public GetAdListResponse parse(HttpResponse response) throws IOException, JSONException, RemoteException {
        GetAdListResponse adListResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        Logger.e(TAG, "--GetAdListParser--content=" + content);
        try {
            Gson gson = new Gson();
            adListResponse = gson.fromJson(content, GetAdListResponse.class);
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
        Logger.log(TAG, "GetAdListParser:" + adListResponse);
        // Must run before the errcode test, which would otherwise read a field of a null
        // reference.
        if (adListResponse == null) {
            Logger.e(TAG, "getAdListResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }
        // errcode 0 passes. Any other value, for example 3, throws RemoteException(3, null) and
        // discards the parsed list.
        if (adListResponse.errcode != 0) {
            throw new RemoteException(adListResponse.errcode, null);
        }

        return adListResponse;
    }
}
