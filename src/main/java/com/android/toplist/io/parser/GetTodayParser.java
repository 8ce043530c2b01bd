/*
 * Reads an HTTP reply body, logs it, and maps it with Gson onto a GetTodayResponse, returning it
 * when it is non-null and ret is 0. Gson errors become JSONException, or IOException for
 * JsonIOException, after being logged. A missing object or a nonzero ret throws as well, and every
 * exception is rethrown through sneakyThrow with its type intact.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetTodayResponse;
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

public class GetTodayParser implements IApiResultParseable<GetTodayResponse> {
	private static final String TAG = GetTodayParser.class.getSimpleName();

	@Override
	public GetTodayResponse parse(HttpResponse response) {
		GetTodayResponse getTodayResponse = null;
		String httpEntityConent = null;
		try {
			httpEntityConent = EntityUtils
					.toString(response.getEntity(), HTTP.UTF_8);
			// The body is logged in full before parsing, whatever its size or content.
			Logger.e(TAG, "----GetTodayResponse----content=" + httpEntityConent);
			try {
				Gson gson = new Gson();
				getTodayResponse = gson.fromJson(httpEntityConent,
						GetTodayResponse.class);
			} catch (JsonSyntaxException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (JsonIOException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new IOException(e.getMessage());
			} catch (JsonParseException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (IllegalArgumentException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			}
			Logger.e(TAG, "CollectItemParser:");
			// An empty body makes Gson return null without an exception, so this is where that
			// case fails, as a JSONException.
			if (getTodayResponse == null) {
				Logger.e(TAG, "getAdListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			if (getTodayResponse.ret != 0) {
				throw new RemoteException(getTodayResponse.errcode, null);
			}

		} catch (Throwable e) {
			// The throw before sneakyThrow is never reached. It exists so the compiler treats this
			// catch as ending, which leaves the return below as the only normal exit.
			throw sneakyThrow(e);
		}
		return getTodayResponse;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
