/*
 * Reads and logs an HTTP response body, then binds it with Gson to GetMoreGroupListResponse. Gson
 * exceptions are logged and converted to JSONException, or to IOException for JsonIOException. The
 * object is returned only when it is non-null and its ret is 0; otherwise JSONException or
 * RemoteException is thrown.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetMoreGroupListResponse;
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

public class GetMoreGroupListParser implements
		IApiResultParseable<GetMoreGroupListResponse> {

	private static final String TAG = GetMoreGroupListParser.class
			.getSimpleName();

	@Override
	@SneakyThrows
	public GetMoreGroupListResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Logger.e(TAG, "--GetMoreGroupListParser--content=" + content);

		Gson gson = new Gson();
		GetMoreGroupListResponse getMoreGroupListResponse = null;
		try {
			getMoreGroupListResponse = gson.fromJson(content,
					GetMoreGroupListResponse.class);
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
		if (getMoreGroupListResponse == null) {
			Logger.e(TAG, "getAdListResponse ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		// ret decides and errcode is reported: ret 2 with errcode 7 throws RemoteException(7,
		// null), while ret 0 returns the object whatever errcode holds.
		if (0 != getMoreGroupListResponse.ret) {
			throw new RemoteException(getMoreGroupListResponse.errcode,
					null);
		}
		return getMoreGroupListResponse;

	}
}
