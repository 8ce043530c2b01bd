/*
 * Holds the text view of one emoji cell, kept in the cell's tag.
 */
package com.android.toplist.emoji;

import android.widget.TextView;

final class EmojiViewHolder {
    public TextView emojiText;
}
