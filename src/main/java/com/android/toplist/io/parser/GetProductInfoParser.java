/*
 * Turns an HTTP reply into a GetProductInfoResponse. It reads the body as text, logs it, parses it
 * with Gson, and accepts the result only when it is non-null and its ret is 0. Gson errors are
 * logged and recast as JSONException or IOException, and a nonzero ret throws a RemoteException
 * carrying errcode. All of these exceptions leave through sneakyThrow with their original type.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetProductInfoResponse;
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

public class GetProductInfoParser implements
		IApiResultParseable<GetProductInfoResponse> {
	private static final String TAG = GetProductInfoParser.class
			.getSimpleName();

	@Override
	public GetProductInfoResponse parse(HttpResponse response) {
		GetProductInfoResponse getProductInfoResponse = null;
		String httpEntityConent = null;
		try {
			httpEntityConent = EntityUtils
					.toString(response.getEntity(), HTTP.UTF_8);
			// Logged before parsing, so the raw text is on record even when Gson then fails.
			Logger.e(TAG, "----GetProductInfoResponse----content="
					+ httpEntityConent);
			try {
				Gson gson = new Gson();
				getProductInfoResponse = gson.fromJson(httpEntityConent,
						GetProductInfoResponse.class);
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
			if (getProductInfoResponse == null) {
				Logger.e(TAG, "GetProductInfoResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// A ret of 0 passes. Any other value, for example 1, throws a RemoteException built
			// from the reply's errcode instead of returning the object.
			if (getProductInfoResponse.ret != 0) {
				throw new RemoteException(getProductInfoResponse.errcode, null);
			}

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return getProductInfoResponse;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original exception object is thrown as is, keeping
		// its own type.
		throw (T) thrown;
	}
}
