/*
 * Converts an HTTP response into a GetContactResponse: the UTF-8 body is mapped with Gson, and the
 * result is returned only if it is non-null and its ret is zero. Gson errors are logged and turned
 * into JSONException or IOException, and a nonzero ret into RemoteException with errcode. All of
 * them escape unchanged through sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetContactResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetContactParser implements IApiResultParseable<GetContactResponse> {
	private static final String TAG = GetContactParser.class.getSimpleName();

	@Override
	public GetContactResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			GetContactResponse getContactResponse = null;
			try {
				// Exceptions not caught here go straight to the outer catch and are rethrown as
				// is.
				getContactResponse = new Gson().fromJson(content, GetContactResponse.class);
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
			Logger.error(TAG, "CollectItemParser:");
			if(getContactResponse == null){
				Logger.error(TAG, "getAdListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// Example: ret 2 with errcode 100 throws RemoteException(100, null).
			if (getContactResponse.ret != 0) {
				throw new RemoteException(getContactResponse.errcode, null);
			}
			
			return getContactResponse;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
