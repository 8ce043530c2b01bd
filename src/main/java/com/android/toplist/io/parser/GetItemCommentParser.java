/*
 * Reads an HTTP response body, logs it, and uses Gson to build a GetItemCommentResponse. The
 * object is returned only if it is non-null and its ret is 0. Gson failures are logged and
 * rethrown as JSONException, or as IOException for JsonIOException. A nonzero ret becomes a
 * RemoteException holding errcode.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetItemCommentResponse;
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

/**
 * 功能: 获取商品评论
 * 
 */
public class GetItemCommentParser implements
		IApiResultParseable<GetItemCommentResponse> {

	private static final String TAG = GetItemCommentParser.class
			.getSimpleName();

	@Override
	@SneakyThrows
	public GetItemCommentResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		// The whole raw body is logged before parsing, so it still appears in the log when
		// decoding then fails.
		Logger.e(TAG, "------content=" + content);

		Gson gson = new Gson();
		GetItemCommentResponse getItemCommentResponse = null;
		try {
			getItemCommentResponse = gson.fromJson(content,
					GetItemCommentResponse.class);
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
			// IllegalArgumentException is handled alongside the Gson types, so it too reaches
			// callers as a JSONException rather than as an unchecked exception.
			throw new JSONException(e.getMessage());
		}

		Logger.e(TAG, "CollectItemParser:");
		if (getItemCommentResponse == null) {
			Logger.e(TAG, "getAdListResponse ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		if (0 != getItemCommentResponse.ret) {
			throw new RemoteException(getItemCommentResponse.errcode, null);
		}
		return getItemCommentResponse;

	}
}
