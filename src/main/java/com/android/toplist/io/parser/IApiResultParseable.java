package com.android.toplist.io.parser;

import com.android.toplist.io.exception.RemoteException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.json.JSONException;

/**
 * Turns a response into its model; a body that can't be read or parsed, or a failed reply, throws.
 */
public interface IApiResultParseable<T> {
	public T parse(HttpResponse response) throws IOException, JSONException, RemoteException;
}
