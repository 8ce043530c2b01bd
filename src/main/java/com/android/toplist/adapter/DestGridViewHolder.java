package com.android.toplist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one destination grid cell's views; it has no logic.
 */
final class DestGridViewHolder {
    ImageView imageView;
    View rootView;
    TextView titleText;

    DestGridViewHolder(DestGridviewAdapter adapter) {
    }

    /**
     * The byte is never read; this only delegates to the one-argument constructor.
     */
    DestGridViewHolder(DestGridviewAdapter adapter, byte byte0) {
        this(adapter);
    }
}
