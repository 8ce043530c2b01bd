/*
 * Feeds a list of Emoji items to an adapter view, one cell per item. Each cell's layout is
 * inflated once and then reused through an EmojiViewHolder stored in the view's tag. A cell shows
 * one of three things: one fixed drawable as its background, the item's character as text, or
 * nothing. The item count is fixed when the adapter is built.
 */
package com.android.toplist.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.toplist.R;

import java.util.List;

public class FaceAdapter extends BaseAdapter {

    /** The DS. */
    private List<Emoji> data;

    /** The inflater. */
    private LayoutInflater inflater;

    /** The size. */
    private int size = 0;
    private Context mContext;

    /**
     * 构造方法.
     * 
     * @param context
     *            the context
     * @param ds
     *            the ds
     */
    public FaceAdapter(Context context, List<Emoji> ds) {
        inflater = LayoutInflater.from(context);
        data = ds;
        // The count is taken once here, so later changes to the list's length are not seen by
        // getCount.
        size = ds.size();
        mContext = context;

    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return size;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiViewHolder viewHolder;

        Emoji emoji = data.get(position);
        if (convertView == null) {
            viewHolder = new EmojiViewHolder();
            convertView = inflater.inflate(R.layout.list_face_item, null);
            viewHolder.emojiText = (TextView) convertView.findViewById(R.id.item_face_text);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries the holder set in the branch above.
            viewHolder = (EmojiViewHolder) convertView.getTag();
        }

        // This is checked before the character, so this one resource always shows as an image. The
        // text is cleared because a recycled cell may still hold an earlier character.
        if (emoji.resourceId == R.drawable.d_045) {
            convertView.setBackgroundDrawable(null);

            viewHolder.emojiText.setBackground(mContext.getResources().getDrawable(emoji.resourceId));
            viewHolder.emojiText.setText(null);

        } else if (!TextUtils.isEmpty(emoji.character)) {
            viewHolder.emojiText.setTag(emoji);
            // Clears any background left over from an image cell that this view showed before.
            viewHolder.emojiText.setBackgroundDrawable(null);

            if ("\uD83D\uDE0A".equals(string2Unicode(emoji.character))) {
                Log.e("----", "--=======================");
            }

            Log.e("----", "--emoji.getCharacter()=" + emoji.character);
            viewHolder.emojiText.setText(emoji.character);

        } else {
            // Neither image nor character: everything is cleared so that a recycled cell shows
            // blank.
            convertView.setBackgroundDrawable(null);
            viewHolder.emojiText.setBackgroundDrawable(null);
            viewHolder.emojiText.setText(null);
        }
        return convertView;
    }

    /**
     * Returns 'u' plus four lowercase hex digits for each UTF-16 char, high byte first, each byte
     * padded to two digits; null is treated as empty and gives an empty string. Example: 'A' is
     * 0x0041, so high '0' pads to '00' and low is '41', giving 'u0041'. A surrogate pair yields
     * two such groups.
     */
    public String string2Unicode(String string) {
        if (string == null) {
            string = "";
        }
        StringBuffer unicode = new StringBuffer();
        unicode.setLength(0);
        for (int i = 0; i < string.length(); i++) {
            // 取出每一个字符
            char c = string.charAt(i);
            // 转换为unicode，每个字节补足两位
            String high = Integer.toHexString(c >>> 8);
            String low = Integer.toHexString(c & 0xff);
            unicode.append("u");
            if (high.length() == 1) {
                unicode.append("0");
            }
            unicode.append(high);
            if (low.length() == 1) {
                unicode.append("0");
            }
            unicode.append(low);
        }
        return unicode.toString();
    }
}
