/*
 * Reads a reply body as UTF-8, logs it, and binds it with Gson into a CareUncareResponse. The
 * bound object is logged again through its toString. Every caught Gson exception is logged and
 * turned into JSONException, except JsonIOException, which becomes IOException. A null result
 * raises JSONException instead of being returned.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.CareUncareResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class CareUnCareParser implements IApiResultParseable<CareUncareResponse> {
    private static final String TAG = CareUnCareParser.class.getSimpleName();

    @Override
    public CareUncareResponse parse(HttpResponse response) throws IOException, JSONException {
        CareUncareResponse careUncareResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        Logger.e(TAG, "---CareUnCareParser-" + content);
        try {
            Gson gson = new Gson();
            // The target class decides which JSON members are kept; unknown ones are skipped by
            // Gson.
            careUncareResponse = gson.fromJson(content, CareUncareResponse.class);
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
            // IllegalArgumentException is caught as well so that no unchecked parse error leaves
            // this method.
            throw new JSONException(e.getMessage());
        }
        // String concatenation calls the object's toString, and prints "null" if binding gave
        // nothing.
        Logger.log(TAG, "CareUnCareParser:" + careUncareResponse);
        if (careUncareResponse == null) {
            Logger.e(TAG, "careUncareResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }

        return careUncareResponse;
    }
}
