package com.android.toplist.io.parser;

import org.apache.http.HttpResponse;

/**
 * Implementations may throw checked exceptions undeclared, so a caller catching them has to catch
 * Exception.
 */
public interface IApiResultParseable<T> {
	public T parse(HttpResponse response);
}
