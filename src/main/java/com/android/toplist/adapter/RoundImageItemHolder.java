/*
 * Per-row holder combining an action button, a rounded avatar, a container layout, and title and
 * subtitle texts.
 */
package com.android.toplist.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.toplist.widget.RoundCornerImageView;

final class RoundImageItemHolder {
    Button actionButton;
    RoundCornerImageView avatar;
    LinearLayout layout;
    TextView subtitleText;
    TextView titleText;
}
