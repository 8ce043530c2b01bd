package com.android.toplist.bean;

import android.graphics.Bitmap;

/**
 * What one share carries to QQ, WeChat or Weibo: the title, the text, the link and the picture.
 */
public class ShareInfoBean {
    public String title;
    public String content;
    public String url;
    public Bitmap image;
    /** Address of the picture that image was loaded from. */
    public String imageUrl;
}
