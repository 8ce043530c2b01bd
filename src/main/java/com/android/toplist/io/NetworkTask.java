/*
 * Executes one HTTP request on a fresh Apache HttpClient and turns the response into a T with the
 * given parser. Each call builds its own connection manager, with Constants.TIMEOUT used for both
 * the connect and the socket timeout. Plain http is registered on port 80, and https on port 443
 * through SSLSocketWithoutCertFactory built with a null KeyStore. Nothing is shared between calls.
 */
package com.android.toplist.io;

import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.io.parser.IApiResultParseable;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.apache.http.HttpRequest;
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
 * Sends a request that Api builds and hands the response to the parser. A failed exchange throws
 * IOException; a reply the parser rejects throws what the parser throws.
 */
public class NetworkTask<T> {

	public T send(HttpRequest req, IApiResultParseable<T> parser) throws KeyManagementException, UnrecoverableKeyException,
			NoSuchAlgorithmException, KeyStoreException, IOException, JSONException, RemoteException {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, Constants.TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, Constants.TIMEOUT);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		registry.register(new Scheme("https", 443, new SSLSocketWithoutCertFactory((KeyStore) null)));
		DefaultHttpClient client = new DefaultHttpClient(new BasicClientConnectionManager(registry), params);
		try {
			// Parsing runs inside the try, so the response is consumed before the finally shuts
			// the connection manager down. The cast requires req to be an HttpUriRequest; any
			// other HttpRequest throws ClassCastException.
			return parser.parse(client.execute((HttpUriRequest) req));
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
