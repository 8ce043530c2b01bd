/*
 * After the first layout, computes the personal info header height and gives it to the list
 * fragments: mEmptyIntervalHeight becomes mTitleLayout's first child height plus the measured tabs
 * height plus 30, and it is passed to each of the four list fragments that is not null.
 */
package com.android.toplist.ui.view;

import android.view.ViewTreeObserver;

import com.android.toplist.R;

final class PersonalInfoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private PersonalInfoActivity personalInfoActivity;

    PersonalInfoLayoutListener(PersonalInfoActivity personalInfoActivity) {
        this.personalInfoActivity = personalInfoActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this run once instead of on every later layout pass.
        personalInfoActivity.mTitleLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // For example a 400 px child and 120 px tabs give 550.
        personalInfoActivity.mEmptyIntervalHeight = personalInfoActivity.mTitleLayout.getChildAt(0).getHeight()
                + personalInfoActivity.findViewById(R.id.tabs).getMeasuredHeight() + 30;
        if (personalInfoActivity.mMyFavorListFragment != null) {
            personalInfoActivity.mMyFavorListFragment.updateIntervalEmptyHeaderHeight(personalInfoActivity.mEmptyIntervalHeight);
        }
        if (personalInfoActivity.mMyShareListFragment != null) {
            personalInfoActivity.mMyShareListFragment.updateIntervalEmptyHeaderHeight(personalInfoActivity.mEmptyIntervalHeight);
        }
        if (personalInfoActivity.mMyCareListFragment != null) {
            personalInfoActivity.mMyCareListFragment.updateIntervalEmptyHeaderHeight(personalInfoActivity.mEmptyIntervalHeight);
        }
        if (personalInfoActivity.mMyFansListFragment != null) {
            personalInfoActivity.mMyFansListFragment.updateIntervalEmptyHeaderHeight(personalInfoActivity.mEmptyIntervalHeight);
        }

    }
}
