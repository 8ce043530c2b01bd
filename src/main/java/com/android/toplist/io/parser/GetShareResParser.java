/*
 * Converts an HTTP reply into a GetShareResResponse. It reads the body as text, logs it, parses it
 * with Gson, and returns it only when non-null with ret 0. Gson failures are logged and recast as
 * JSONException, or IOException for JsonIOException. A nonzero ret throws RemoteException with the
 * reply's errcode, and sneakyThrow lets these checked exceptions out of a parse() that declares
 * none.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetShareResResponse;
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

public class GetShareResParser implements
		IApiResultParseable<GetShareResResponse> {
	private static final String TAG = GetShareResParser.class.getSimpleName();

	@Override
	public GetShareResResponse parse(HttpResponse response) {
		GetShareResResponse getShareResResponse = null;
		String httpEntityConent = null;
		try {
			httpEntityConent = EntityUtils
					.toString(response.getEntity(), HTTP.UTF_8);
			// The raw body is logged before Gson runs, so malformed replies can still be seen in
			// the log.
			Logger.e(TAG, "---GetShareResResponse---" + httpEntityConent);
			try {
				Gson gson = new Gson();
				getShareResResponse = gson.fromJson(httpEntityConent,
						GetShareResResponse.class);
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
			Logger.e(TAG, "GetShareResParser:");
			if (getShareResResponse == null) {
				Logger.e(TAG, "GetShareResResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// Only ret is tested. errcode is just carried into the exception, so ret 2 with any
			// errcode fails, and ret 0 succeeds whatever errcode holds.
			if (getShareResResponse.ret != 0) {
				throw new RemoteException(getShareResResponse.errcode, null);
			}

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return getShareResResponse;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure removes the cast at runtime, so the caller receives the exact exception that was
		// caught.
		throw (T) thrown;
	}
}
