/*
 * Reads the response body as text, logs it, and binds it with Gson to GetFavorListResponse. A Gson
 * failure is logged and rethrown as JSONException, or as IOException for JsonIOException. A null
 * result raises JSONException, and a nonzero ret raises RemoteException with the errcode, so only
 * ret 0 objects are returned.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetFavorListResponse;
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

public class GetFavorListParser implements
		IApiResultParseable<GetFavorListResponse> {

	private static final String TAG = GetFavorListParser.class.getSimpleName();

	@Override
	@SneakyThrows
	public GetFavorListResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Logger.e(TAG, "---GetFavorListParser---content=" + content);

		Gson gson = new Gson();
		// Starts as null so it is definitely assigned after the try; every catch path throws, so
		// past the try it holds exactly what fromJson returned.
		GetFavorListResponse getAdListResponse = null;
		try {
			getAdListResponse = gson.fromJson(content,
					GetFavorListResponse.class);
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

		Logger.e(TAG, "GetFavorListParser:");
		// Reached when fromJson returned null, which Gson does for an empty body instead of
		// throwing.
		if (getAdListResponse == null) {
			Logger.e(TAG, "getAdListResponse ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		if (0 != getAdListResponse.ret) {
			throw new RemoteException(getAdListResponse.errcode, null);
		}
		return getAdListResponse;
	}
}
