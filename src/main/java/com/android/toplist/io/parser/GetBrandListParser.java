/*
 * Converts an HTTP response into a GetBrandListResponse by reading the body as text and mapping it
 * with Gson. The result is logged, rejected when null or when errcode is nonzero, and otherwise
 * returned. Each exception raised on the way, including a checked JSONException or IOException, is
 * rethrown as is through sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetBrandListResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetBrandListParser implements IApiResultParseable<GetBrandListResponse> {
	private static final String TAG = GetBrandListParser.class.getSimpleName();

	@Override
	public GetBrandListResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			GetBrandListResponse getBrandListResponse = null;
			try {
				// A new Gson instance is created on each call, and the parser holds no instance
				// fields, so nothing carries over between responses.
				getBrandListResponse = new Gson().fromJson(content, GetBrandListResponse.class);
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
			Logger.log(TAG, "GetBrandListParser:"+getBrandListResponse);
			if(getBrandListResponse == null){
				Logger.error(TAG, "getBrandListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			if (getBrandListResponse.errcode != 0) {
				throw new RemoteException(getBrandListResponse.errcode, null);
			}
			
			return getBrandListResponse;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	/**
	 * Erasure makes the cast to T have no effect, so the original exception escapes unchecked; the
	 * declared RuntimeException is never actually returned.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
