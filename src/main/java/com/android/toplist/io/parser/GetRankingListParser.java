/*
 * Reads an HTTP reply body as UTF-8 text and maps it with Gson onto a GetRankingListResponse. The
 * object is returned only if it exists and its errcode is 0, and a nonzero code throws
 * RemoteException with that code. Gson failures are logged and rethrown as JSONException, or
 * IOException for JsonIOException, and all exceptions pass out undeclared via sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetRankingListResponse;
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

public class GetRankingListParser implements
		IApiResultParseable<GetRankingListResponse> {
	private static final String TAG = GetRankingListParser.class
			.getSimpleName();

	@Override
	public GetRankingListResponse parse(HttpResponse response) {
		String httpEntityConent = null;
		GetRankingListResponse rankingList = null;

		try {
			// The charset argument is a fallback for entities that name none. Read errors here are
			// not wrapped.
			httpEntityConent = EntityUtils.toString(response.getEntity(),
					HTTP.UTF_8);

			try {
				Gson gson = new Gson();
				rankingList = gson.fromJson(httpEntityConent,
						GetRankingListResponse.class);
			} catch (JsonSyntaxException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (JsonIOException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new IOException(e.getMessage());
			} catch (JsonParseException e) {
				// Only JsonParseException subtypes other than the two caught above land here.
				// Those two are its subclasses and must be listed earlier.
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			} catch (IllegalArgumentException e) {
				Logger.logException(TAG, e.getMessage(), e);
				throw new JSONException(e.getMessage());
			}

			Logger.log(TAG, "GetAdListParser:" + rankingList);
			if (rankingList == null) {
				Logger.e(TAG, "getAdListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			if (rankingList.errcode != 0) {
				throw new RemoteException(rankingList.errcode, null);
			}

		} catch (Throwable e) {
			// Catches the JSONException, IOException and RemoteException thrown above, plus any
			// other failure, and rethrows the same object unchecked.
			throw sneakyThrow(e);
		}
		return rankingList;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
