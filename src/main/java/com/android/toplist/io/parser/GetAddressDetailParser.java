/*
 * Converts an HTTP response into a GetAddressDetailResponse. The body is read as text and mapped
 * by Gson, then rejected if the mapping is null or ret is nonzero. Gson errors are logged and
 * rethrown as JSONException or IOException, and the outer catch passes every failure through
 * sneakyThrow unchanged.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetAddressDetailResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetAddressDetailParser implements IApiResultParseable<GetAddressDetailResponse>{
	private static final String TAG = GetAddressDetailParser.class.getSimpleName();

	@Override
	public GetAddressDetailResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			GetAddressDetailResponse getAddressDetailResponse = null;
			try {
				getAddressDetailResponse = new Gson().fromJson(content, GetAddressDetailResponse.class);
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
			// Gson returns null rather than throwing for an empty body, so that case also ends as
			// a JSONException.
			if(getAddressDetailResponse == null){
				Logger.error(TAG, "PostAddressAddResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			if (getAddressDetailResponse.ret != 0) {
				throw new RemoteException(getAddressDetailResponse.errcode, null);
			}
			
			return getAddressDetailResponse;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	/**
	 * The cast to T is erased, so the throwable is rethrown as is, checked or not, without parse
	 * having to declare it. The RuntimeException return type only lets callers write throw
	 * sneakyThrow(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
