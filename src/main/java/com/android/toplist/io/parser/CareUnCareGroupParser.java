/*
 * Maps an HTTP reply onto a CareUncareGroupResponse with Gson after reading the body as UTF-8 text
 * and logging it. Gson's syntax, I/O, parse and argument failures are logged with their stack
 * traces and rethrown as checked exceptions. A null bind is refused, so a caller only ever
 * receives a parsed object or an exception.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.CareUncareGroupResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class CareUnCareGroupParser implements IApiResultParseable<CareUncareGroupResponse> {
    private static final String TAG = CareUnCareGroupParser.class.getSimpleName();

    @Override
    public CareUncareGroupResponse parse(HttpResponse response) throws IOException, JSONException {
        CareUncareGroupResponse careUncareResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        Logger.e(TAG, "---CareUnCareGroupParser-" + content);
        try {
            Gson gson = new Gson();
            // Members absent from the JSON stay at their Java defaults, so a partial body still
            // yields an object.
            careUncareResponse = gson.fromJson(content, CareUncareGroupResponse.class);
        } catch (JsonSyntaxException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (JsonIOException e) {
            Logger.logException(TAG, e.getMessage(), e);
            // JsonIOException is the one case surfaced as IOException, matching a read failure
            // rather than bad content.
            throw new IOException(e.getMessage());
        } catch (JsonParseException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.logException(TAG, e.getMessage(), e);
            throw new JSONException(e.getMessage());
        }
        // No log of the bound object is made here, only of the raw body earlier.
        if (careUncareResponse == null) {
            Logger.e(TAG, "careUncareResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }

        return careUncareResponse;
    }
}
