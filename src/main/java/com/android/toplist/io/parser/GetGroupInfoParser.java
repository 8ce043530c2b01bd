/*
 * Converts an HTTP response into a GetGroupInfoResponse: the body is read as text and logged, then
 * bound by Gson. Gson exceptions are logged and mapped to JSONException, or to IOException for
 * JsonIOException. A null object or a nonzero ret is rejected, the latter through RemoteException
 * with the errcode.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetGroupInfoResponse;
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

public class GetGroupInfoParser implements
		IApiResultParseable<GetGroupInfoResponse> {

	private static final String TAG = GetGroupInfoParser.class.getSimpleName();

	/**
	 * Keeps no state between calls beyond the constant tag; each call builds its own Gson and
	 * consumes the given response's entity content.
	 */
	@Override
	@SneakyThrows
	public GetGroupInfoResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Logger.e(TAG, "--GetGroupInfoResponse--content=" + content);

		Gson gson = new Gson();
		GetGroupInfoResponse getGroupInfoResponse = null;
		try {
			getGroupInfoResponse = gson.fromJson(content,
					GetGroupInfoResponse.class);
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
		if (getGroupInfoResponse == null) {
			Logger.e(TAG, "getAdListResponse ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		// A body of {"ret":0} decodes with ret 0 and is returned, even though its other fields
		// keep whatever default values the model gives them.
		if (0 != getGroupInfoResponse.ret) {
			throw new RemoteException(getGroupInfoResponse.errcode, null);
		}
		return getGroupInfoResponse;

	}
}
