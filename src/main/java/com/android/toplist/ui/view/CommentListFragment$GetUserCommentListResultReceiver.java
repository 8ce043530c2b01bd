/*
 * Receives the result of a comment-list request and applies it to the owning CommentListFragment.
 * The mode given at construction decides how a page is merged: 0 appends a further page and
 * advances the fragment's page counter, and 1 replaces the whole list with a fresh first page and
 * clears the message notice count. Whatever the outcome, it ends by posting message 1 to the
 * fragment's handler so the refresh and load-more indicators stop.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

import java.util.ArrayList;

class CommentListFragment$GetUserCommentListResultReceiver extends ResultReceiver
{
    private CommentListFragment fragment;
    private int mode;

    public CommentListFragment$GetUserCommentListResultReceiver(CommentListFragment fragment, Handler handler, int i)
    {
        super(handler);
        this.fragment = fragment;
        mode = i;
    }

    @Override
    protected void onReceiveResult(int i, Bundle bundle)
    {
        ArrayList arraylist;
        Logger.e(CommentListFragment.TAG, "--GetUserCommentListResultReceiver--");
        Logger.e(CommentListFragment.TAG, "--GetBulletinResultReceiver--");
        // Result code 1 is the success path; any other code shows a connectivity toast and leaves
        // the list untouched.
        if(i == 1)
        {
            if(bundle.isEmpty())
            {
                // An empty success bundle gets a toast only in append mode; a refresh that returns
                // nothing leaves the list as it was.
                if(mode == 0)
                    Toast.makeText(fragment.getContext(), "\u4EB2\uFF0C\u522B\u7528\u529B\u62C9\u6211\u5566\uFF0C\u8FD9\u4E48\u591A\u4E86^ ^", Toast.LENGTH_SHORT).show();
            } else
            if(bundle != null)
            {
                arraylist = bundle.getParcelableArrayList("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA");
                if(mode == 0)
                {
                    fragment.mCurrentIndex++;
                    fragment.mCommentList.addAll(arraylist);
                } else
                if(mode == 1)
                {
                    // After a refresh, page 1 is held, so the next load-more must ask for page 2.
                    fragment.mCurrentIndex = 2;
                    fragment.mCommentList.clear();
                    fragment.mCommentList.addAll(arraylist);
                    fragment.clearMsgNoticeCount();
                }
                Logger.e(CommentListFragment.TAG, (new StringBuilder("---GetRankingListResultReceiver---=")).append(arraylist.size()).toString());
                fragment.mListAdapter.updateData(fragment.mCommentList);
            }
        } else
        {
            Toast.makeText(fragment.getContext(), "\u4EB2\uFF0C\u8FDE\u4E0D\u4E0A\u7F51\uFF0C\u8BF7\u68C0\u67E5\u4E00\u4E0B\u7F51\u7EDC\u5566", Toast.LENGTH_SHORT).show();
        }
        // Message 1 is the fragment's TASK_COMPLETE, which runs onLoadFinish.
        fragment.mHandler.sendEmptyMessage(1);
    }
}
