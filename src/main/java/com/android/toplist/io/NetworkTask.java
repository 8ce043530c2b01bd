package com.android.toplist.io;

import com.android.toplist.io.parser.IApiResultParseable;
import com.android.toplist.util.Logger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;

/**
 * Sends a request that Api builds and hands the response to the parser. A failed exchange
 * (no connection, time-out) comes back as ClientProtocolException, which is what callers catch.
 */
public class NetworkTask<T> {
	private static final String TAG = "NetworkTask";

	public T send(HttpRequest req, IApiResultParseable<T> parser) throws KeyManagementException, UnrecoverableKeyException,
			NoSuchAlgorithmException, KeyStoreException, ClientProtocolException, JSONException {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, Constants.TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, Constants.TIMEOUT);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		registry.register(new Scheme("https", 443, new SSLSocketWithoutCertFactory((KeyStore) null)));
		DefaultHttpClient client = new DefaultHttpClient(new BasicClientConnectionManager(registry), params);
		try {
			HttpResponse response = client.execute((HttpUriRequest) req);
			return parser.parse(response);
		} catch (ClientProtocolException e) {
			throw e;
		} catch (IOException e) {
			Logger.error(TAG, "send failed: " + e.getMessage());
			throw new ClientProtocolException(e);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
