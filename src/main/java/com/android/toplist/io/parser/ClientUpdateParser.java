/*
 * Parses the reply to a client update check into a ClientUpdateResponse with Gson after reading
 * the body as UTF-8. Unlike most of its neighbours it does not log the raw body. Gson failures are
 * logged and rethrown as JSONException or IOException, and a null bind raises JSONException.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.ClientUpdateResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class ClientUpdateParser implements IApiResultParseable<ClientUpdateResponse> {
    private static final String TAG = ClientUpdateParser.class.getSimpleName();

    @Override
    public ClientUpdateResponse parse(HttpResponse response) throws IOException, JSONException {
        ClientUpdateResponse clientUpdateResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        // Parsing is kept apart from reading the entity, so an I/O error in EntityUtils reaches
        // the caller unchanged.
        try {
            Gson gson = new Gson();
            clientUpdateResponse = gson.fromJson(content, ClientUpdateResponse.class);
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
        // Checked first because the following log line reads through the parsed object.
        if (clientUpdateResponse == null) {
            Logger.e(TAG, "ClientUpdateParser ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }
        // Logs the update URL taken from the nested clientUpdateInfo member of the reply.
        Logger.e(TAG, "ClientUpdateParser ==clientUpdateResponse url=" + clientUpdateResponse.clientUpdateInfo.url);

        return clientUpdateResponse;
    }
}
