/*
 * Collects the views of one composite layout in a single package-private object: top and banner
 * rows, a banner container and MyViewPager, a cover image with title, four titled rows with icons
 * and subtitles, a footer and a "more" layout, and a grid with its title and icon, so code filling
 * the layout can reach them without repeated lookups.
 */
package com.android.toplist.adapter;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.widget.MyViewPager;
import com.android.toplist.widget.RoundCornerImageView;

final class FavorHeaderViewHolder
{
  RelativeLayout topRow;
  RelativeLayout bannerRow;
  ViewGroup bannerContainer;
  MyViewPager bannerPager;
  RoundCornerImageView coverImage;
  TextView titleText;
  RelativeLayout rowTwo;
  RelativeLayout rowOne;
  ImageView rowOneIcon;
  TextView rowOneTitle;
  TextView rowOneSubtitle;
  RelativeLayout rowFour;
  LinearLayout footerLayout;
  TextView footerText;
  ImageView footerIcon;
  LinearLayout moreLayout;
  TextView moreText;
  ImageView moreIcon;
  GridView gridView;
  TextView gridTitle;
  ImageView gridIcon;
  ImageView rowTwoIcon;
  TextView rowTwoTitle;
  TextView rowTwoSubtitle;
  RelativeLayout rowThree;
  TextView rowThreeTitle;
}
