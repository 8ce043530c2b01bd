/*
 * Logs an HTTP response body, then decodes it with Gson into a GetFavorUsersListResponse. Decoding
 * errors are logged and surface as JSONException, or as IOException for JsonIOException. A null
 * result is rejected with JSONException. Any nonzero errcode is rethrown as RemoteException, so
 * callers only receive objects whose errcode is 0.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetFavorUsersListResponse;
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

public class GetFavorUsersListResponseParser implements
		IApiResultParseable<GetFavorUsersListResponse> {

	/**
	 * The simple class name serves as the tag for every log line here and also starts the message
	 * of the null-result JSONException.
	 */
	private static final String TAG = GetFavorUsersListResponseParser.class
			.getSimpleName();

	@Override
	@SneakyThrows
	public GetFavorUsersListResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Logger.e(TAG, "---GetFavorUsersListResponseParser-" + content);

		Gson gson = new Gson();
		GetFavorUsersListResponse getFavorUsersListResponse = null;
		try {
			getFavorUsersListResponse = gson.fromJson(content,
					GetFavorUsersListResponse.class);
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

		Logger.debug(TAG, "GetFavorUsersListResponseParser:"
				+ getFavorUsersListResponse);
		if (getFavorUsersListResponse == null) {
			Logger.e(TAG, "GetFavorUsersListResponseParser ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		// Success is decided by errcode, not by a ret field; a nonzero errcode such as 3 is handed
		// to RemoteException unchanged.
		if (0 != getFavorUsersListResponse.errcode) {
			throw new RemoteException(getFavorUsersListResponse.errcode,
					null);
		}
		return getFavorUsersListResponse;
	}
}
