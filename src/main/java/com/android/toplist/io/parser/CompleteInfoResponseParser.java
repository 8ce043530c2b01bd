/*
 * Turns the reply to a profile completion request into a CompleteInfoResponse. The UTF-8 body is
 * logged, bound with Gson, then logged again through toString. Each Gson exception is logged with
 * its stack trace and rethrown as a checked JSONException or IOException. A null result ends in
 * JSONException, so callers never get null.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.CompleteInfoResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class CompleteInfoResponseParser implements IApiResultParseable<CompleteInfoResponse> {
    private static final String TAG = CompleteInfoResponseParser.class.getSimpleName();

    @Override
    public CompleteInfoResponse parse(HttpResponse response) throws IOException, JSONException {
        CompleteInfoResponse completeInfoResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        Logger.e(TAG, "---SubmitregResponse-" + content);
        try {
            Gson gson = new Gson();
            // Gson fills fields by their serialized names; absent members keep their default
            // values.
            completeInfoResponse = gson.fromJson(content, CompleteInfoResponse.class);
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
        Logger.log(TAG, "CompleteInfoResponseParser:" + completeInfoResponse);
        // Reached when the body was empty, since Gson then returns null without throwing.
        if (completeInfoResponse == null) {
            Logger.e(TAG, "CompleteInfoResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }

        return completeInfoResponse;
    }
}
