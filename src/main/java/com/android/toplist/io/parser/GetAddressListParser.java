/*
 * Reads an HTTP response body as UTF-8 text, logs it and maps it with Gson into a
 * GetAddressListResponse. The result is returned only when it is non-null and its ret field is
 * zero. Mapping errors are logged and rethrown as JSONException or IOException, and those
 * exceptions and the RemoteException for a nonzero ret all leave parse through sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetAddressListResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetAddressListParser implements IApiResultParseable<GetAddressListResponse>{
	private static final String TAG = GetAddressListParser.class.getSimpleName();

	@Override
	public GetAddressListResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			Logger.error(TAG, "----GetAddressResponse----content="+content);
			GetAddressListResponse getAddressListResponse = null;
			try {
				// JsonSyntaxException and JsonIOException both extend JsonParseException, so the
				// catches below must keep this order for the specific ones to be reached.
				getAddressListResponse = new Gson().fromJson(content, GetAddressListResponse.class);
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
			if(getAddressListResponse == null){
				Logger.error(TAG, "PostAddressAddResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// A nonzero ret fails the call, but the exception is built from errcode.
			if (getAddressListResponse.ret != 0) {
				throw new RemoteException(getAddressListResponse.errcode, null);
			}
			
			return getAddressListResponse;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
