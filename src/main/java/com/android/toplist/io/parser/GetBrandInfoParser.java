/*
 * Parses an HTTP response body with Gson into a GetBrandInfoResponse and returns it only if the
 * result is non-null and errcode is zero. Read and mapping errors surface as IOException or
 * JSONException and a nonzero errcode as RemoteException. The catch-all hands each one to
 * sneakyThrow, which rethrows it untouched.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetBrandInfoResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetBrandInfoParser implements IApiResultParseable<GetBrandInfoResponse> {
	private static final String TAG = GetBrandInfoParser.class.getSimpleName();

	@Override
	public GetBrandInfoResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			GetBrandInfoResponse getBrandInfoResponse = null;
			try {
				getBrandInfoResponse = new Gson().fromJson(content, GetBrandInfoResponse.class);
			} catch (JsonSyntaxException e) {
				Logger.log(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (JsonIOException e) {
				Logger.log(TAG, e.getMessage(), e);
				// Only Gson's I/O errors become IOException; the other Gson errors become
				// JSONException, so the exception type separates a failed read from bad JSON.
				throw new IOException(e.getMessage());
			} catch (JsonParseException e) {
				Logger.log(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (IllegalArgumentException e) {
				Logger.log(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			}
			Logger.log(TAG, "GetBrandListParser:"+getBrandInfoResponse);
			if(getBrandInfoResponse == null){
				Logger.error(TAG, "getBrandListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			if (getBrandInfoResponse.errcode != 0) {
				throw new RemoteException(getBrandInfoResponse.errcode, null);
			}
			
			return getBrandInfoResponse;
		} catch (Throwable e) {
			
			// The catch-all also receives the JSONException and RemoteException thrown inside the
			// try, so none of them is wrapped.
			throw sneakyThrow(e);

		}

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
