/*
 * Parses an HTTP reply into a GetRankingDetailResponse with Gson. Unlike parsers that test ret, it
 * treats the reply as failed when errcode is nonzero, and it passes that same code to
 * RemoteException. Gson errors are logged and recast as JSONException or IOException, and an empty
 * result throws JSONException. Every exception leaves parse() through sneakyThrow without a throws
 * clause.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetRankingDetailResponse;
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

public class GetRankingDetailParser implements
		IApiResultParseable<GetRankingDetailResponse> {
	private static final String TAG = GetRankingDetailParser.class
			.getSimpleName();

	@Override
	public GetRankingDetailResponse parse(HttpResponse response) {
		String httpEntityConent = null;
		GetRankingDetailResponse RankingDetailBean = null;

		try {
			httpEntityConent = EntityUtils.toString(response.getEntity(),
					HTTP.UTF_8);

			try {
				Gson gson = new Gson();
				RankingDetailBean = gson.fromJson(httpEntityConent,
						GetRankingDetailResponse.class);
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

			// String concatenation prints "null" for a missing object, so this log line is safe to
			// run before the null test.
			Logger.log(TAG, "GetAdListParser:" + RankingDetailBean);
			if (RankingDetailBean == null) {
				Logger.e(TAG, "getAdListResponse ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// The errcode field is both the success test, where 0 means success, and the value
			// reported. For example, errcode 3 throws RemoteException(3, null).
			if (RankingDetailBean.errcode != 0) {
				throw new RemoteException(RankingDetailBean.errcode, null);
			}

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return RankingDetailBean;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
