/*
 * Decodes an HTTP reply into a GetMsgTotalCountResponse with Gson and hands it back only if ret is
 * 0. The body is read as a UTF-8 string, and Gson failures are logged and rethrown as
 * JSONException, or as IOException for JsonIOException. A null object becomes a JSONException and
 * a nonzero ret becomes a RemoteException, all rethrown undeclared through sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetMsgTotalCountResponse;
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

public class GetMsgTotalCountParser implements
		IApiResultParseable<GetMsgTotalCountResponse> {
	private static final String TAG = GetMsgTotalCountParser.class
			.getSimpleName();

	@Override
	public GetMsgTotalCountResponse parse(HttpResponse response) {
		GetMsgTotalCountResponse msgTotalCountBean = null;
		String httpEntityConent = null;
		try {
			httpEntityConent = EntityUtils
					.toString(response.getEntity(), HTTP.UTF_8);

			try {
				Gson gson = new Gson();
				msgTotalCountBean = gson.fromJson(httpEntityConent,
						GetMsgTotalCountResponse.class);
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
			Logger.e(TAG, "CollectItemParser:");
			// Gson returns null rather than throwing for an empty body, so this test turns that
			// case into a JSONException.
			if (msgTotalCountBean == null) {
				Logger.e(TAG, "msgTotalCountBean ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			if (msgTotalCountBean.ret != 0) {
				throw new RemoteException(msgTotalCountBean.errcode, null);
			}

		} catch (Throwable e) {
			// sneakyThrow never returns. The throw keyword only tells the compiler this branch
			// ends, and T is inferred as RuntimeException, so no throws clause is needed.
			throw sneakyThrow(e);
		}
		return msgTotalCountBean;
	}

	// Rethrows checked exceptions without declaring them on parse().
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
