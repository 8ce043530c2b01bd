/*
 * Maps an HTTP response body, read as UTF-8, into a GetAppRecResponse with Gson and returns it
 * when the result is non-null and errno is zero. Here errno is both the success test and the code
 * placed in the RemoteException. Every failure, checked or not, leaves through sneakyThrow
 * unchanged.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetAppRecResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetAppRecParser implements IApiResultParseable<GetAppRecResponse> {
	private static final String TAG = GetAppRecParser.class.getSimpleName();

	@Override
	public GetAppRecResponse parse(HttpResponse resp) {
		String content = null;
		try {
			// If the response declares a charset, that charset is used; UTF-8 applies only when
			// none is declared.
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			GetAppRecResponse getAppRecResponse = null;
			try {
				getAppRecResponse = new Gson().fromJson(content, GetAppRecResponse.class);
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
			
			if(getAppRecResponse == null){
				Logger.error(TAG, "getAppDetailResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			
			// Runs after the null check, so toString is never called on a null result.
			Logger.log(TAG, "getAppDetailResponse="+getAppRecResponse.errno + "--getAppDetailResponse=" +getAppRecResponse.toString() );
			
			// Example: errno 0 returns the response, while errno 5 throws RemoteException(5,
			// null).
			if (getAppRecResponse.errno!= 0) {
				throw new RemoteException(getAppRecResponse.errno, null);
			}
			
			return getAppRecResponse;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
