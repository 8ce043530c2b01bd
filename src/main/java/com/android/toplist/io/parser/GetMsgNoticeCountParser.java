/*
 * Reads an HTTP reply body as text, maps it with Gson onto a GetMsgNoticeCountResponse, and
 * returns it only when its ret field is 0. Gson errors are logged and recast as JSONException or
 * IOException, and a null result or a nonzero ret also throws. Every such exception leaves parse()
 * through sneakyThrow, so callers get the checked types the interface names even though this
 * override declares none.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetMsgNoticeCountResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetMsgNoticeCountParser implements IApiResultParseable<GetMsgNoticeCountResponse> {
	private static final String TAG = GetMsgNoticeCountParser.class
			.getSimpleName();

	@Override
	public GetMsgNoticeCountResponse parse(HttpResponse response) {
		GetMsgNoticeCountResponse msgNoticeCountBean = null;
		String httpEntityConent = null;

		try {
			// HTTP.UTF_8 applies only when the entity states no charset. A read failure here skips
			// the inner catches and reaches the outer one unchanged.
			httpEntityConent = EntityUtils.toString(
					response.getEntity(), HTTP.UTF_8);

			try {
				Gson gson = new Gson();
				msgNoticeCountBean = gson
						.fromJson(httpEntityConent,
								GetMsgNoticeCountResponse.class);
			} catch (JsonSyntaxException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (JsonIOException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new IOException(e.getMessage());
			} catch (JsonParseException e) {
				// JsonSyntaxException and JsonIOException extend this type, so they must be caught
				// first, or the compiler rejects their clauses as unreachable.
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (IllegalArgumentException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			}
			Logger.e(TAG, "GetMsgNoticeCountParser:");
			if (msgNoticeCountBean == null) {
				Logger.e(TAG, "GetMsgNoticeCountParser ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			if (msgNoticeCountBean.ret != 0) {
				throw new RemoteException(msgNoticeCountBean.errcode, null);
			}

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return msgNoticeCountBean;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
