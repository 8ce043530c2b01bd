/*
 * Reads an HTTP reply body as text, logs it, and maps it with Gson onto a PhoneLoginResponse.
 * Unlike the other parsers here, it checks no status field, so any non-null parsed object is
 * returned whatever it holds. Gson errors are logged and recast as JSONException, or IOException
 * for JsonIOException, and an empty result throws JSONException, with all exceptions rethrown
 * undeclared through sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.model.PhoneLoginResponse;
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

public class PhoneLoginResponseParser implements
		IApiResultParseable<PhoneLoginResponse> {
	private final static String TAG = PhoneLoginResponseParser.class
			.getSimpleName();

	@Override
	public PhoneLoginResponse parse(HttpResponse response) {
		String httpEntityConent = null;
		PhoneLoginResponse phoneLoginResponse = null;

		try {
			httpEntityConent = EntityUtils
					.toString(response.getEntity(), HTTP.UTF_8);
			// The raw body is logged before Gson runs, so it is recorded even when parsing fails.
			Logger.e(TAG, "---PhoneLoginResponse-" + httpEntityConent);
			try {
				Gson gson = new Gson();
				phoneLoginResponse = gson.fromJson(httpEntityConent,
						PhoneLoginResponse.class);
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
			Logger.log(TAG, "PhoneLoginResponse:" + phoneLoginResponse);
			// An empty body gives null from Gson without an exception. This test is the only check
			// on the result before it is returned.
			if (phoneLoginResponse == null) {
				Logger.e(TAG, "ReportResponseParser ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}

		} catch (Throwable e) {
			// Any exception from above is rethrown as the same object, so callers still see
			// JSONException or IOException.
			throw sneakyThrow(e);
		}
		return phoneLoginResponse;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
