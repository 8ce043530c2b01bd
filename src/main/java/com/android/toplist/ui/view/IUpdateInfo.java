/*
 * Callback for views that refresh displayed personal info.
 */
package com.android.toplist.ui.view;

public interface IUpdateInfo
{
        public void updatePersonalInfo();
}
