/*
 * Maps an HTTP response body, read as UTF-8 and logged, into a GetDestInfoResponse with Gson, then
 * rejects a null result and a nonzero ret. Gson errors are logged and rethrown as JSONException or
 * IOException, and a nonzero ret as RemoteException with errcode. sneakyThrow lets each one leave
 * parse unchanged, although parse declares no exceptions.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetDestInfoResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetDestInfoParser implements IApiResultParseable<GetDestInfoResponse> {
	private static final String TAG = GetDestInfoParser.class.getSimpleName();

	@Override
	public GetDestInfoResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			Logger.error(TAG, "---GetDestInfoResponse---"+content);
			GetDestInfoResponse getDestResponse = null;
			try {
				getDestResponse = new Gson().fromJson(content, GetDestInfoResponse.class);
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
			if(getDestResponse == null){
				Logger.error(TAG, "getAdListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// Logged after the null check, so toString runs only on a mapped object, and before
			// the ret check, so failed responses are logged too.
			Logger.error(TAG, "GetDestResponse:"+getDestResponse.toString());
			if (getDestResponse.ret != 0) {
				throw new RemoteException(getDestResponse.errcode, null);
			}
			
			return getDestResponse;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	/**
	 * The unchecked cast to T is erased, so this rethrows the given throwable itself; its
	 * RuntimeException return type only serves the throw sneakyThrow(e) form in callers.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
