/*
 * Maps an HTTP response body into a GetMsgTotalCountResponse with Gson after logging the raw text,
 * and returns it only when the mapping is non-null and ret is zero. Gson errors are logged and
 * rethrown as JSONException or IOException, and a nonzero ret raises RemoteException with errcode.
 * sneakyThrow lets all of them leave parse unchanged.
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
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GetBulletinParser implements IApiResultParseable<GetMsgTotalCountResponse> {
	private static final String TAG = GetBulletinParser.class.getSimpleName();

	@Override
	public GetMsgTotalCountResponse parse(HttpResponse resp) {
		String content = null;
		try {
			content = EntityUtils.toString(resp.getEntity(), "UTF-8");
			Logger.error(TAG, "--GetBulletinParser---content="+content);
			GetMsgTotalCountResponse msgTotalCountBean = null;
			try {
				// Gson throws JsonSyntaxException for malformed text; it is caught first because
				// it is a subclass of JsonParseException.
				msgTotalCountBean = new Gson().fromJson(content, GetMsgTotalCountResponse.class);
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
			Logger.error(TAG, "CollectItemParser:");
			if(msgTotalCountBean == null){
				Logger.error(TAG, "msgTotalCountBean ==null");
				throw new JSONException(TAG + " JsonParser is null.");
			}
			// Example: ret 1 with errcode 7 throws RemoteException(7, null), while ret 0 returns
			// the object whatever errcode holds.
			if (msgTotalCountBean.ret != 0) {
				throw new RemoteException(msgTotalCountBean.errcode, null);
			}
			
			return msgTotalCountBean;
		} catch (Throwable e) {
			
			throw sneakyThrow(e);

		}

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
