/*
 * Converts a Cursor into an object of type T, one implementation per type.
 */
package com.android.toplist.provider;

import android.database.Cursor;

public abstract interface ICursorCreator<T>
{
  public abstract T fromCursor(Cursor paramCursor);
}
