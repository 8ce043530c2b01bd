/*
 * Parses an HTTP response body into a GetFavorItemResponse with Gson and returns it when the
 * object is non-null and its ret field is 0. Each Gson exception is logged with its stack trace
 * and replaced by a JSONException, except JsonIOException, which becomes an IOException.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetFavorItemResponse;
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

public class GetFavorItemParser implements
		IApiResultParseable<GetFavorItemResponse> {

	private static final String TAG = GetFavorItemParser.class.getSimpleName();

	@Override
	@SneakyThrows
	public GetFavorItemResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);

		Logger.e(TAG, "--GetFavorItemResponse-content--=" + content);
		Gson gson = new Gson();
		GetFavorItemResponse getFavorItemResponse = null;
		try {
			getFavorItemResponse = gson.fromJson(content,
					GetFavorItemResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.error(TAG, e.getMessage(), e);
			// Only the message survives: the original exception is not attached as a cause, so its
			// stack trace appears only in the log line above.
			throw new JSONException(e.getMessage());

		} catch (JsonIOException e) {
			Logger.error(TAG, e.getMessage(), e);
			throw new IOException(e.getMessage());
		} catch (JsonParseException e) {
			// JsonSyntaxException and JsonIOException are subclasses of JsonParseException, so
			// this handler sees only other parse errors; putting it first would make the two
			// earlier handlers unreachable and fail compilation.
			Logger.error(TAG, e.getMessage(), e);
			throw new JSONException(e.getMessage());
		} catch (IllegalArgumentException e) {
			Logger.error(TAG, e.getMessage(), e);
			throw new JSONException(e.getMessage());
		}

		if (getFavorItemResponse == null) {
			Logger.e(TAG, "getAdListResponse ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		if (0 != getFavorItemResponse.ret) {
			throw new RemoteException(getFavorItemResponse.errcode, null);
		}
		return getFavorItemResponse;
	}
}
