/*
 * Turns an HTTP response into a GetBestTypeListResponse. The UTF-8 body is logged, mapped with
 * Gson and logged again as an object, then checked for null and for a nonzero errcode. Gson
 * failures are logged and converted to JSONException or IOException, and the outer catch rethrows
 * all exceptions unchanged via sneakyThrow, so parse declares none.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetBestTypeListResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetBestTypeListParser implements IApiResultParseable<GetBestTypeListResponse> {
	private static final String TAG = GetBestTypeListParser.class.getSimpleName();

	@Override
	public GetBestTypeListResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			Logger.error(TAG, "---GetBestTypeListParser---content="+content);
			GetBestTypeListResponse getBestTypeListResponse = null;
			try {
				getBestTypeListResponse = new Gson().fromJson(content, GetBestTypeListResponse.class);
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
				// An IllegalArgumentException from Gson is treated the same as malformed JSON.
				throw new JSONException(e.getMessage());
			}
			// This log comes before the null check; string concatenation prints a null result as
			// the text null rather than failing.
			Logger.log(TAG, "GetBestTypeListParser:"+getBestTypeListResponse);
			if(getBestTypeListResponse == null){
				Logger.error(TAG, "getBestTypeListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// Here errcode is both the success test and the value carried by RemoteException, so
			// errcode 0 is the only success.
			if (getBestTypeListResponse.errcode != 0) {
				throw new RemoteException(getBestTypeListResponse.errcode, null);
			}
			
			return getBestTypeListResponse;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
