/*
 * Decodes an HTTP response body with Gson into a GetLocListResponse and returns it only when the
 * result is non-null and its errcode is 0. Gson failures are logged, then rethrown as
 * JSONException, or as IOException for JsonIOException. The raw body is not logged; the parsed
 * object is logged at debug level.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetLocListResponse;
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

public class GetLocListParser implements
		IApiResultParseable<GetLocListResponse> {

	private static final String TAG = GetLocListParser.class.getSimpleName();

	@Override
	@SneakyThrows
	public GetLocListResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);

		Gson gson = new Gson();
		GetLocListResponse getAdListResponse = null;
		try {
			getAdListResponse = gson.fromJson(content,
					GetLocListResponse.class);
		} catch (JsonSyntaxException e) {
			Logger.error(TAG, e.getMessage(), e);
			throw new JSONException(e.getMessage());

		} catch (JsonIOException e) {
			// JsonIOException is the one Gson failure mapped to IOException, so it surfaces with
			// the same type as a failed read of the body.
			Logger.error(TAG, e.getMessage(), e);
			throw new IOException(e.getMessage());
		} catch (JsonParseException e) {
			Logger.error(TAG, e.getMessage(), e);
			throw new JSONException(e.getMessage());
		} catch (IllegalArgumentException e) {
			Logger.error(TAG, e.getMessage(), e);
			throw new JSONException(e.getMessage());
		}

		Logger.debug(TAG, "GetBrandListParser:" + getAdListResponse);
		if (getAdListResponse == null) {
			Logger.e(TAG, "getBrandListResponse ==null");
			// The thrown message joins the tag with fixed text, giving "GetLocListParser
			// JsonParser is null."
			throw new JSONException(TAG + " JsonParser is null.");
		}
		if (0 != getAdListResponse.errcode) {
			throw new RemoteException(getAdListResponse.errcode, null);
		}
		return getAdListResponse;
	}
}
