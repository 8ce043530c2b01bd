/*
 * Marker interface that gives every table class the BaseColumns _ID and _COUNT column-name
 * constants.
 */
package com.android.toplist.provider;

import android.provider.BaseColumns;

interface TopListColumns extends BaseColumns
{
}
