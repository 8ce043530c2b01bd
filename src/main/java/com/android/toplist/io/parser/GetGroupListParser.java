/*
 * Reads an HTTP response body, logs it, and binds it with Gson to GetGroupListResponse, returning
 * the object only when it is non-null with ret 0. Gson errors are logged and turned into
 * JSONException, or into IOException for JsonIOException. A nonzero ret is reported as
 * RemoteException carrying errcode.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetGroupListResponse;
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

public class GetGroupListParser implements
		IApiResultParseable<GetGroupListResponse> {

	private static final String TAG = GetGroupListParser.class.getSimpleName();

	@Override
	@SneakyThrows
	public GetGroupListResponse parse(HttpResponse response) {
		String content;
		// An IOException while reading the body happens outside the try, so it reaches the caller
		// without being logged here.
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Logger.e(TAG, "--GetGroupListResponse--content=" + content);

		Gson gson = new Gson();
		GetGroupListResponse getGroupListResponse = null;
		try {
			getGroupListResponse = gson.fromJson(content,
					GetGroupListResponse.class);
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
		if (getGroupListResponse == null) {
			Logger.e(TAG, "getAdListResponse ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		// Any nonzero ret, positive or negative, ends in a RemoteException carrying errcode; only
		// exactly 0 lets the object through.
		if (0 != getGroupListResponse.ret) {
			throw new RemoteException(getGroupListResponse.errcode, null);
		}
		return getGroupListResponse;

	}
}
