/*
 * Parses an HTTP reply into a GetWeiboFriendsResponse with Gson. Success is judged by the errcode
 * field alone, where 0 is success, and that same code goes into the RemoteException on failure.
 * Gson errors are logged and recast as JSONException, or IOException for JsonIOException, and an
 * empty result throws JSONException. Every exception is rethrown through sneakyThrow without being
 * declared.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetWeiboFriendsResponse;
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

public class GetWeiboFriendsParser implements
		IApiResultParseable<GetWeiboFriendsResponse> {
	private static final String TAG = GetWeiboFriendsParser.class
			.getSimpleName();

	@Override
	public GetWeiboFriendsResponse parse(HttpResponse response) {
		String httpEntityConent = null;
		GetWeiboFriendsResponse getWeiboFriendsResponse = null;

		try {
			// HTTP.UTF_8 is used only if the entity names no charset. A read error is not wrapped
			// and passes straight to the outer catch.
			httpEntityConent = EntityUtils.toString(response.getEntity(),
					HTTP.UTF_8);

			try {
				Gson gson = new Gson();
				getWeiboFriendsResponse = gson.fromJson(httpEntityConent,
						GetWeiboFriendsResponse.class);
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

			// Concatenating a null object yields the text "null", so this log line runs safely
			// before the null test.
			Logger.log(TAG, "GetBrandListParser:" + getWeiboFriendsResponse);
			if (getWeiboFriendsResponse == null) {
				Logger.e(TAG, "getBrandListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// For example, errcode 0 returns the object, and errcode 5 throws RemoteException(5,
			// null).
			if (getWeiboFriendsResponse.errcode != 0) {
				throw new RemoteException(getWeiboFriendsResponse.errcode, null);
			}

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return getWeiboFriendsResponse;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
