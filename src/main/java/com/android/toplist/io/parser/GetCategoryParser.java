/*
 * Turns an HTTP response into a GetCategoryResponse: the body is read as text, mapped with Gson
 * and returned when the mapping exists and ret is zero. Gson failures are logged and become
 * JSONException or IOException, and a nonzero ret becomes RemoteException with errcode. The outer
 * catch passes each exception unchanged to sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetCategoryResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetCategoryParser implements IApiResultParseable<GetCategoryResponse> {
	private static final String TAG = GetCategoryParser.class.getSimpleName();

	@Override
	public GetCategoryResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			GetCategoryResponse getCategoryDescResponse = null;
			try {
				// An IllegalArgumentException from this call is also handled as a JSON error.
				getCategoryDescResponse = new Gson().fromJson(content, GetCategoryResponse.class);
			} catch (JsonSyntaxException e) {
				Logger.log(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (JsonIOException e) {
				Logger.log(TAG, e.getMessage(), e);
				throw new IOException(e.getMessage());
			} catch (JsonParseException e) {
				Logger.log(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (IllegalArgumentException e) {
				Logger.log(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			}
			// An empty body maps to null without a Gson exception, so this check is what reports
			// that case.
			if(getCategoryDescResponse == null){
				Logger.error(TAG, "GetCategoryDescResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			if (getCategoryDescResponse.ret != 0) {
				throw new RemoteException(getCategoryDescResponse.errcode, null);
			}
			
			return getCategoryDescResponse;
		} catch (Throwable e) {
			
			// Rethrowing through sneakyThrow keeps the original exception type, so a
			// RemoteException reaches the caller as a RemoteException.
			throw sneakyThrow(e);

		}

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
