/*
 * Empty interface; declares no constants or methods in this form.
 */
package com.android.toplist;

public interface ToplistConstants$APPLY_STATUS {

}
