/*
 * Drives the search screen from each change of the input text. The text is stored in the activity.
 * Then, outside input type 2, empty text switches to loader 18 with mUBundle, and other text
 * switches to loader 17 with the text as a filter. SearchLoaderCallbacks builds the queries for
 * those ids and fills the list.
 */
package com.android.toplist.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class SearchInputWatcher implements TextWatcher {
    private SearchAdviseActivity activity;

    SearchInputWatcher(SearchAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s,
                                        int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s,
                                    int start, int before, int count) {
        this.activity.mInputText = s.toString();
        // Input type 2 only shows or hides the advice list and starts no loader.
        if (this.activity.mCurrentInputType == 2) {
            if (TextUtils.isEmpty(this.activity.mInputText)) {
                this.activity.mAdviseListView.setVisibility(View.GONE);
                return;
            }
            this.activity.mAdviseListView.setVisibility(View.VISIBLE);
            return;
        }
        // Empty text hides the add-tag row and destroys loader 17. initLoader then reuses an
        // existing loader 18 with its data instead of querying again.
        if (TextUtils.isEmpty(this.activity.mInputText)) {
            this.activity.mAddTagLayout.setVisibility(View.GONE);
            this.activity.getSupportLoaderManager().destroyLoader(17);
            this.activity.getSupportLoaderManager().initLoader(18, this.activity.mUBundle, new SearchLoaderCallbacks
                    (this.activity, (byte) 0));
            return;
        }
        // restartLoader replaces any running query for 17, so each new text gets a fresh query.
        // The text travels in mSBundle under the key that onCreateLoader reads.
        this.activity.getSupportLoaderManager().destroyLoader(18);
        this.activity.mSBundle.putString("com.android.toplist.FILTER_TEXT", this.activity.mInputText);
        this.activity.getSupportLoaderManager()
                .restartLoader(17, this.activity.mSBundle, new SearchLoaderCallbacks(this.activity, (byte) 0));
    }
}
