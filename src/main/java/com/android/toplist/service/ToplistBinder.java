/*
 * Empty Binder subclass; its constructor accepts a ToplistService but stores nothing.
 */
package com.android.toplist.service;

import android.os.Binder;

public final class ToplistBinder extends Binder {

    public ToplistBinder(ToplistService service) {}
}
