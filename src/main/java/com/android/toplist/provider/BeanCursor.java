package com.android.toplist.provider;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A Cursor that builds the bean of its current row with the creator it was given.
 */
public class BeanCursor<T> extends CursorWrapper {
	private final ICursorCreator<T> mCreator;

	public BeanCursor(Cursor cursor, ICursorCreator<T> creator) {
		super(cursor);
		mCreator = creator;
	}

	public T getBean() {
		return mCreator.fromCursor(this);
	}
}
