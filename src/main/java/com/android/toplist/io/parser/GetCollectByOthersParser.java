/*
 * Reads an HTTP response body as UTF-8, logs it and maps it with Gson into a
 * GetCollectedByOthersResponse, which is returned only when non-null with ret zero. Malformed or
 * unreadable JSON is logged and rethrown as JSONException or IOException, and a nonzero ret as
 * RemoteException carrying errcode. The catch-all rethrows every one unchanged via sneakyThrow.
 */
package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.model.GetCollectedByOthersResponse;
import com.android.toplist.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetCollectByOthersParser implements IApiResultParseable<GetCollectedByOthersResponse> {
	private static final String TAG = GetCollectByOthersParser.class.getSimpleName();

	@Override
	public GetCollectedByOthersResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			// The raw body is logged before parsing, so it appears in the log even when mapping
			// fails.
			Logger.error(TAG, "------GetCollectByOthersParser----content="+content);
			GetCollectedByOthersResponse collectedByOthersBean = null;
			try {
				collectedByOthersBean = new Gson().fromJson(content, GetCollectedByOthersResponse.class);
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
			Logger.error(TAG, "GetCollectByOthersParser:");
			if(collectedByOthersBean == null){
				Logger.error(TAG, "GetCollectByOthersParser ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// ret decides success while errcode supplies the error value, so a response with ret 0
			// succeeds even if errcode is nonzero.
			if (collectedByOthersBean.ret != 0) {
				throw new RemoteException(collectedByOthersBean.errcode, null);
			}
			
			return collectedByOthersBean;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	/**
	 * Called only from parse, and it always throws.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
