/*
 * Logs an HTTP response body, decodes it with Gson into a GetMsgNewTipResponse, and returns it
 * only when it is non-null and its errcode is 0. Gson errors are logged and rethrown as
 * JSONException, or as IOException for JsonIOException. A nonzero errcode is rethrown as
 * RemoteException.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetMsgNewTipResponse;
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

public class GetMsgNewTipParser implements
		IApiResultParseable<GetMsgNewTipResponse> {

	private static final String TAG = GetMsgNewTipParser.class.getSimpleName();

	@Override
	@SneakyThrows
	public GetMsgNewTipResponse parse(HttpResponse response) {
		String content;
		content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Logger.e(TAG, "----content---" + content);

		// A new Gson is built for every response and is used only for this one fromJson call.
		Gson gson = new Gson();
		GetMsgNewTipResponse msgNewTipResponse = null;
		try {
			msgNewTipResponse = gson.fromJson(content,
					GetMsgNewTipResponse.class);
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

		Logger.debug(TAG, "GetMsgNewTipParser:" + msgNewTipResponse);
		if (msgNewTipResponse == null) {
			Logger.e(TAG, "msgNewTipResponse ==null");
			throw new JSONException(TAG + " JsonParser is null.");
		}
		// With errcode 0 the parsed object is returned; any other value, such as -1, is rethrown
		// as a RemoteException carrying that code.
		if (0 != msgNewTipResponse.errcode) {
			throw new RemoteException(msgNewTipResponse.errcode, null);
		}
		return msgNewTipResponse;
	}
}
