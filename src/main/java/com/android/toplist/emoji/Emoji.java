package com.android.toplist.emoji;

/**
 * 表情管理类
 *
 */
public final class Emoji {

    /** 普通表情的编码字符，若此项不为空，表示此项为普通表情 */
    public String character = null;
    /** 表情的resource ID */
    public int resourceId;
}
