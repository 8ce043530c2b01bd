/*
 * Decodes an HTTP response into a GetFansCareListResponse with Gson and hands it back only if
 * decoding produced a non-null object whose errcode is 0. Gson failures are logged, then rethrown
 * as JSONException, or as IOException when Gson reports an I/O problem. The raw body is not logged
 * here; only the parsed object is, at debug level.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetFansCareListResponse;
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

public class GetFansCareParser implements
		IApiResultParseable<GetFansCareListResponse> {

	private static final String TAG = GetFansCareParser.class.getSimpleName();

	@Override
	@SneakyThrows
	public GetFansCareListResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);

		Gson gson = new Gson();
		GetFansCareListResponse getAdListResponse = null;
		try {
			getAdListResponse = gson.fromJson(content,
					GetFansCareListResponse.class);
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

		Logger.debug(TAG, "GetAdListParser:" + getAdListResponse);
		if (getAdListResponse == null) {
			Logger.e(TAG, "getAdListResponse ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		// Here errcode alone decides success, and that same value is passed to RemoteException;
		// any nonzero code, for example 4, produces RemoteException(4, null).
		if (0 != getAdListResponse.errcode) {
			throw new RemoteException(getAdListResponse.errcode, null);
		}
		return getAdListResponse;
	}
}
