/*
 * Parses the reply to a feedback submission into a FeedbackResponse and also checks the server's
 * result. The UTF-8 body is bound with Gson, with parse failures rethrown as JSONException or
 * IOException and a null bind rejected. A nonzero ret becomes a RemoteException, so a returned
 * response always has ret 0.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.FeedbackResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class FeedbackParser implements IApiResultParseable<FeedbackResponse> {
    private static final String TAG = FeedbackParser.class.getSimpleName();

    @Override
    public FeedbackResponse parse(HttpResponse response) throws IOException, JSONException, RemoteException {
        FeedbackResponse feedbackResponse = null;
        String content;
        content = EntityUtils.toString(response.getEntity(), "UTF-8");
        try {
            Gson gson = new Gson();
            feedbackResponse = gson.fromJson(content, FeedbackResponse.class);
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
        Logger.e(TAG, "CollectItemParser:");
        if (feedbackResponse == null) {
            Logger.e(TAG, "getAdListResponse ==null");
            throw new JSONException(TAG + " JsonParser is null.");
        }
        // The test is on ret, but the exception carries errcode. For example, ret 1 with errcode 5
        // throws RemoteException(5, null), while ret 0 returns the response whatever errcode
        // holds.
        if (feedbackResponse.ret != 0) {
            throw new RemoteException(feedbackResponse.errcode, null);
        }
        return feedbackResponse;
    }
}
