package com.android.toplist.adapter;

import android.widget.TextView;

/**
 * Groups three text views in one package-private object for shared access.
 */
final class CommentTextHolder
{
  TextView firstText;
  TextView secondText;
  TextView thirdText;
}
