/*
 * Empty marker interface that other view interfaces extend.
 */
package com.android.toplist.ui.view;

public abstract interface IView
{
}
