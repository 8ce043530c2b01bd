/*
 * Binds each liked item into a favor_header_feed_item row with an author header, a picture banner
 * or text-only layout, comment count, like icons and count, a grid of liking users' avatars, a
 * share button and the post time. Because rows are recycled, each bind sets visibility in both
 * branches of its checks and attaches new listeners that carry the current position or ids. After
 * a like toggle, updateCollectState(String, boolean, long) patches the row and getItem fetches the
 * item. GetItemResultReceiver then writes the returned favorUsers back and redraws. Call
 * setAdapterListener before rows bind, because updatePushData copies the listener into each pager
 * adapter.
 */
package com.android.toplist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.MyViewPager;
import com.android.toplist.widget.RoundCornerImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description 点赞列表数据适配器
 * @package com.android.toplist.adapter 
 * @file FavorListAdapter.java 
 */
@SuppressLint("NewApi")
public class FavorListAdapter extends BaseAdapter {
	static final String TAG = FavorListAdapter.class.getSimpleName();
	Context mContext;
	/**
	 * Backing list, held by reference and not copied. GetItemResultReceiver writes into it by
	 * index, and update replaces it. It must be non-null before getCount runs.
	 */
	ArrayList<ItemDataBean> mFavorList;
	Bitmap mShareBitmap;
	
	/**
	 * Item type passed to the constructor. A value of 1 hides the group row in every bind.
	 */
	private int mCurrentType;
	/**
	 * Screen width in pixels, used both as the banner width and to scale the banner height.
	 */
	private int mScreentWith;
	
	private ImageLoader imageLoader = null;
	
	private DisplayImageOptions options = null;
	/**
	 * No placeholders and no scaling; used for the bestTypeLogo badge in row one.
	 */
	private DisplayImageOptions nulloptions = null;
	/**
	 * Package-private so the avatar grid adapter can reuse the same default_head placeholders.
	 */
	DisplayImageOptions avatarOptions = null;
	
	/**
	 * Reads the token and user id from the session when a user is logged in, and otherwise sends
	 * nulls; then asks IOServiceHelper to fetch the item. The receiver's Handler is created on the
	 * calling thread, which must therefore have a Looper. The main thread has one, and the reply
	 * is then delivered there, where touching the adapter is allowed.
	 */
	private void getItem(String itemId, int position){
		String token = null;
    	String user_id = null;
    	if(UserSession.getInstance().userInfo != null){
    		token = UserSession.getInstance().userInfo.token;
    		user_id = UserSession.getInstance().userInfo.userId;
    	}
    	
    	IOServiceHelper mIOServiceHelper = new IOServiceHelper(mContext);
    	mIOServiceHelper.getFavorItem(mContext, token, user_id, itemId, new FavorListAdapter$GetItemResultReceiver(this, new Handler(),position));
	}
	
	public FavorListAdapter(Context context, ArrayList<ItemDataBean> list, int itemType) {
		mContext = context;
		mFavorList = list;
		mCurrentType = itemType;
		
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.default_banner) // resource or drawable
        .showImageForEmptyUri(R.drawable.default_banner) // resource or drawable
        .showImageOnFail(R.drawable.default_banner) // resource or drawable
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .build();
		
		nulloptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
        .cacheOnDisc(true)
        .imageScaleType(ImageScaleType.NONE)
        .build();
		
		avatarOptions = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.default_head) // resource or drawable
        .showImageForEmptyUri(R.drawable.default_head) // resource or drawable
        .showImageOnFail(R.drawable.default_head) // resource or drawable
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .build();
		// screen width in pixels
		mScreentWith = AppUtil.getScreenWidth(mContext);
	}
	
	@Override
	public int getCount() {
		return mFavorList.size();
	}

	@Override
	public Object getItem(int position) {
		// Always returns null, so AdapterView.getItemAtPosition yields null for these rows.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Uses the position itself as the row id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final FavorHeaderViewHolder holder;
		// Only a new row inflates and looks up all child views; a recycled row reuses the holder
		// stored in its tag.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.favor_header_feed_item, null);
			holder = new FavorHeaderViewHolder();
			
			convertView.findViewById(R.id.title_section);
			holder.topRow = (RelativeLayout) convertView.findViewById(R.id.top_row);
			holder.bannerRow = (RelativeLayout) convertView.findViewById(R.id.banner_layout);
			holder.bannerPager = (MyViewPager) convertView.findViewById(R.id.banner_pager);
			holder.bannerContainer = (ViewGroup) convertView.findViewById(R.id.group);
			holder.coverImage = (RoundCornerImageView) convertView.findViewById(R.id.favor_head);
			holder.moreLayout = (LinearLayout) convertView.findViewById(R.id.favor_text);
			holder.moreText = (TextView) convertView.findViewById(R.id.more_text);
			holder.moreIcon = (ImageView) convertView.findViewById(R.id.more_icon);
			
			holder.gridView = (GridView) convertView.findViewById(R.id.gridview);
			
			convertView.findViewById(R.id.footer_layout);
			holder.gridTitle = (TextView) convertView.findViewById(R.id.grid_number);
            holder.gridIcon = (ImageView) convertView.findViewById(R.id.grid_icon);
            holder.rowOne= (RelativeLayout) convertView.findViewById(R.id.row_one);
            holder.rowOneTitle = (TextView) convertView.findViewById(R.id.row_one_title);
            holder.rowOneSubtitle = (TextView) convertView.findViewById(R.id.row_one_subtitle);
            holder.rowOneIcon = (ImageView) convertView.findViewById(R.id.row_one_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.title_text);
            holder.rowTwo = (RelativeLayout) convertView.findViewById(R.id.row_two);
            holder.rowTwoTitle = (TextView) convertView.findViewById(R.id.row_two_title);
            holder.rowTwoSubtitle = (TextView) convertView.findViewById(R.id.row_two_subtitle);
            holder.rowTwoIcon = (ImageView) convertView.findViewById(R.id.row_two_right_icon);
            holder.rowThree = (RelativeLayout) convertView.findViewById(R.id.row_three);
            holder.rowThreeTitle = (TextView) convertView.findViewById(R.id.row_three_title);
            holder.rowFour = (RelativeLayout) convertView.findViewById(R.id.row_four);

            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.footer_layout);
            holder.footerText = (TextView) convertView.findViewById(R.id.text);
            holder.footerIcon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		}else{
			holder = (FavorHeaderViewHolder) convertView.getTag();
		}
		
		// A positive isV shows the footer icon; zero or a negative value hides it.
		if(mFavorList.get(position).isV > 0){
			holder.footerIcon.setVisibility(View.VISIBLE);
		}else{
			holder.footerIcon.setVisibility(View.GONE);
		}
		String icon = mFavorList.get(position).userDesc;
		// A null or empty userDesc hides the footer text instead of showing a blank line.
		if(TextUtils.isEmpty(icon)){
			holder.footerText.setVisibility(View.GONE);
		}else{
			holder.footerText.setVisibility(View.VISIBLE);
			holder.footerText.setText(icon);
		}
		// A positive bestType shows its logo in row one. Otherwise the icon is hidden, so a
		// recycled row can't keep an old logo.
		if(mFavorList.get(position).bestType >0){
			holder.rowOneIcon.setVisibility(View.VISIBLE);
			imageLoader.displayImage(mFavorList.get(position).bestTypeLogo, holder.rowOneIcon, nulloptions, null);
		}else{
			holder.rowOneIcon.setVisibility(View.GONE);
		}
		// The detail row shows only when groupId is positive and the adapter type is not 1.
		if(mFavorList.get(position).groupId > 0 && mCurrentType != 1) {
			holder.rowTwo.setVisibility(View.VISIBLE);
            holder.rowTwoTitle.setText(mFavorList.get(position).groupName);
            holder.rowTwo.setOnClickListener(new FavorDetailClickListener(this, position));
		}else{
			holder.rowTwo.setVisibility(View.GONE);
		}
		/**赋值当前点赞数据*/
		final String itemId = mFavorList.get(position).itemId;
		final String userId = mFavorList.get(position).userId;
		final String nick = mFavorList.get(position).userName;
		final int itemType =   mFavorList.get(position).itemType;
		// Only isCollected == 1 counts as liked; any other value shows the not-liked icons.
		final boolean isLike = (mFavorList.get(position).isCollected == 1) ? true:false;
		// Every itemType except 3 is treated as an image post. Type 3 takes the text-only
		// layout below.
		final boolean isImageType = (mFavorList.get(position).itemType != 3) ? true: false;
		final String title =  mFavorList.get(position).itemName ;
		final String linkurl =   mFavorList.get(position).shareUrl;
		
		// Text-only post: hides the banner and title, shows itemName as the row-two subtitle, and
		// lets the top row fill its parent.
		if(!isImageType){
			holder.titleText.setVisibility(View.GONE);
            holder.rowTwoSubtitle.setVisibility(View.VISIBLE);
			holder.rowTwoSubtitle.setText(mFavorList.get(position).itemName);
			holder.rowOneTitle.setText(String.valueOf(mFavorList.get(position).commentCount));
			holder.bannerRow.setVisibility(View.GONE);
			
			RelativeLayout.LayoutParams fp=new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
			// Both branches replace topRow's layout params, so a recycled row that held a tall
			// banner doesn't keep that fixed height for a text post.
			holder.topRow.setLayoutParams(fp);
		}else{
			holder.rowTwoSubtitle.setVisibility(View.GONE);
			holder.rowOneTitle.setText(String.valueOf(mFavorList.get(position).commentCount));
			
			/**设置轮播图片*/
			Logger.e(TAG, "------=" + mFavorList.get(position).itemPics.size() + "---" + mFavorList.get(position).itemId);
			// The banner keeps the first image's aspect ratio at full screen width. For example, a
			// 1080 px screen and a 600x400 image give 1080*400/600 = 720 px. This needs at least
			// one image with nonzero width; otherwise the banner wraps its content.
			int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			if(!mFavorList.get(position).itemPics.isEmpty() && mFavorList.get(position).itemPics.get(0).picWidth > 0){
				height =  mScreentWith * mFavorList.get(position).itemPics.get(0).picHeight / mFavorList.get(position).itemPics.get(0).picWidth;
			}
			// The width is always the full screen width, whatever the image size.
			RelativeLayout.LayoutParams fp=new RelativeLayout.LayoutParams(
					mScreentWith, height);
			holder.topRow.setLayoutParams(fp);
			
			holder.bannerRow.setVisibility(View.VISIBLE);
	    	// Keeps one page on each side of the current page loaded.
	    	holder.bannerPager.setOffscreenPageLimit(1);
	    	
			Logger.e(TAG, "---updatePushData---position=" + position);
			// Rebuilds the pager's pages and indicator dots from this item's pictures.
			updatePushData(holder.bannerPager, holder.bannerContainer, mFavorList.get(position));
			// An empty itemName hides the title text.
			if(TextUtils.isEmpty(mFavorList.get(position).itemName)){
				holder.titleText.setVisibility(View.GONE);
			}else{
				holder.titleText.setVisibility(View.VISIBLE);
				holder.titleText.setText(mFavorList.get(position).itemName);
			}
		}
		
		// These listeners are created on each bind, so a recycled view reports its current
		// position, not the one it was first built for.
		holder.rowTwoSubtitle.setOnClickListener(new FavorPositionClickListener(this, position));
		holder.topRow.setOnClickListener(new FavorPositionTapListener(this, position));
		holder.footerLayout.setOnClickListener(new FavorPositionPressListener(this, position));
		
		// Liked and not-liked states swap the drawables on both the grid icon and the row-two
		// icon.
		if(isLike){
			holder.gridIcon.setImageResource(R.drawable.button_favor_selected);
			holder.rowTwoIcon.setImageResource(R.drawable.button_favor_icon);
		}else{
			holder.gridIcon.setImageResource(R.drawable.button_favor_normal);
			holder.rowTwoIcon.setImageResource(R.drawable.detail_favor_icon);
		}
		final long likeCount = mFavorList.get(position).itemCollect;
		// The badge shows only above 8 likes and caps at 99+. For example, 5 hides it, 42 shows
		// "42", and 150 shows "99+".
		if(likeCount > 8){
			holder.rowThreeTitle.setVisibility(View.VISIBLE);
			if(likeCount > 99){
				holder.rowThreeTitle.setText("99+");
			}else{
				holder.rowThreeTitle.setText(String.valueOf(likeCount));
			}
			
		}else{
			holder.rowThreeTitle.setVisibility(View.GONE);
		}
		
		holder.rowThreeTitle.setOnClickListener(new FavorUsersOpenListener(this, itemId));
		// The grid title always shows the uncapped count, for example 150.
		holder.gridTitle.setText(String.valueOf(likeCount));
		// favorUsers must be non-null, and an empty list hides row four. Otherwise the grid gets a
		// new ImageAdapter over this item's favorUsers list, with eight avatars per line.
		if(mFavorList.get(position).favorUsers.size() <= 0){
			holder.rowFour.setVisibility(View.GONE);
		}else{
			holder.rowFour.setVisibility(View.VISIBLE);
			
			FavorListAdapter$ImageAdapter adapter = new FavorListAdapter$ImageAdapter(this, mContext, mFavorList.get(position).favorUsers);
			holder.gridView.setNumColumns(8);
	        holder.gridView.setAdapter(adapter);
	        holder.gridView.setOnItemClickListener(new FavorGridItemClickListener(this, position));
		}
        // Both like toggles capture isLike as it was at bind time; a change reaches them only
        // after the next redraw rebinds the row.
        holder.gridIcon.setOnClickListener(new FavorFlagClickListener(this, isLike, itemId));
        holder.rowThree.setOnClickListener(new FavorFlagTapListener(this, isLike, itemId));
        
        String image = mFavorList.get(position).userAvatar;
        RoundCornerImageView imageView = holder.coverImage;
        // Author avatar, showing default_head while loading, for an empty URL, or on failure.
        imageLoader.displayImage(image, imageView, avatarOptions, null);
        holder.coverImage.setOnClickListener(new FavorTextClickListener(this, userId));
		
		holder.rowOne.setOnClickListener(new FavorItemClickListener(this, position));
		
		holder.moreText.setText(nick);
		holder.moreLayout.setOnClickListener(new FavorTextClickListener2(this, userId));
		
		// Passes topRow to the share listener along with the item's text fields.
		holder.moreIcon.setOnClickListener(new FavorShareClickListener(this, holder.topRow, itemId, nick, itemType, userId, isImageType, title, linkurl));
		
		// Formats in the device's default locale and time zone as yy-MM-dd HH:mm.
		SimpleDateFormat simpleDate = new SimpleDateFormat("yy-MM-dd HH:mm");
		// The ctime field holds seconds and Date wants milliseconds. For example, 1 becomes 1000.
		String timeStr = simpleDate.format(new Date(mFavorList.get(position).ctime * 1000L));
		holder.rowOneSubtitle.setText(timeStr);
		return convertView;
	}

	/**
	 * Copied into each pager adapter when updatePushData runs, so a listener set later reaches
	 * only rows bound afterwards.
	 */
	ItemListPagerAdapter.OnAdapterItemListener mAdapterListener;
	
	/**
	 * With one picture, the indicator dots are hidden and the pager gets a single page. With more,
	 * it draws one 10x10 dot per picture with the first marked selected, and inflates every
	 * picture's page twice. That gives the pager 2*num views while num itself is passed to
	 * ItemListPagerAdapter; for 3 pictures, that is 6 pages. Each page carries its picture bean as
	 * a tag keyed by the layout id. An empty itemPics list leaves the pager and the dots
	 * untouched.
	 */
	private void updatePushData(final MyViewPager viewPager,final ViewGroup group,final ItemDataBean bean){
		int num =  bean.itemPics.size();
		Logger.e(TAG, "-updatePushData--bean=" + bean.itemId + "----bean=" + (num > 0 ? bean.itemPics.get(0).picUrl : null));
		if(num == 1){
			group.setVisibility(View.GONE);
			/**初始化*/
			View convertView = LayoutInflater.from(mContext).inflate(R.layout.feed_img_banner_item, null);
			List<View> viewPagerList = new ArrayList<View>(1);
			convertView.setTag(R.layout.feed_img_banner_item, bean.itemPics.get(0));
			viewPagerList.add(convertView);
			
			ItemListPagerAdapter pagerAdapter = new ItemListPagerAdapter(viewPagerList, num, mContext);
			pagerAdapter.listener = mAdapterListener;
			viewPager.setAdapter(pagerAdapter);
			viewPager.setDispatchMode(false);
			viewPager.setCurrentItem(0);
			
			convertView.setOnClickListener(new FavorBeanClickListener(this, bean));
		}else if(num > 1){
			group.setVisibility(View.VISIBLE);
			// Recycled rows reuse the dot group, so old dots are cleared before new ones are
			// added.
			group.removeAllViews();
			
			//设置图片
			ImageView[] imageViews= new ImageView[num];
			for (int i=0; i < num; i++) {
				ImageView mImageView=new ImageView(mContext);
				
				 //定义一个布局
				 LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
	            //设置组件的左、上、右、下的间距
	            lp.setMargins(0, 0, 15, 30);
	            mImageView.setLayoutParams(lp);
	            
				imageViews[i]=mImageView;

				if (i==0) {
					//默认选中第一张图片  
					imageViews[i].setBackgroundResource(R.drawable.indicator_icon_pressed);
				}else {
					imageViews[i].setBackgroundResource(R.drawable.indicator_icon_normal);
				}
	            group.addView(mImageView);
			}
			
			List<View> viewPagerList = new ArrayList<View>(num * 2);
			/**初始化*/
			for(int i = 0;i < num;i++){
				 View convertView = LayoutInflater.from(mContext).inflate(R.layout.feed_img_banner_item, null);
				 convertView.setTag(R.layout.feed_img_banner_item, bean.itemPics.get(i));
				 viewPagerList.add(convertView);
				 
				 convertView.setOnClickListener(new FavorBeanTapListener(this, bean));
			}
			for(int i = 0;i < num;i++){
				 View convertView = LayoutInflater.from(mContext).inflate(R.layout.feed_img_banner_item, null);
				 convertView.setTag(R.layout.feed_img_banner_item, bean.itemPics.get(i));
				 viewPagerList.add(convertView);
				 
				 convertView.setOnClickListener(new FavorBeanPressListener(this, bean));
			}
			
			ItemListPagerAdapter pagerAdapter = new ItemListPagerAdapter(viewPagerList, num, mContext);
			pagerAdapter.listener = mAdapterListener;
			viewPager.setAdapter(pagerAdapter);
			viewPager.setDispatchMode(true);
			viewPager.setOnPageChangeListener(new BannerPageIndicatorListener(this, imageViews));
			viewPager.setCurrentItem(0);
		}
	}
	
	/**
	 * Replaces the list reference without copying and redraws. Positions held by pending receivers
	 * then index the new list.
	 */
	public void update(ArrayList<ItemDataBean> list){
		mFavorList = list;
		notifyDataSetChanged();
	}
	/**
	 * Replaces the first item whose itemId matches the bean's, keeps its position, and redraws
	 * once. Nothing happens when no item matches. bean.itemId must be non-null.
	 */
	public void updateCollectState(ItemDataBean bean){
		Logger.e(TAG, "----mFavorList.size()=" + mFavorList.size());
		if(mFavorList != null && mFavorList.size() > 0){
			int len = mFavorList.size();
			for(int i = 0;i < len;i++){
				if(bean.itemId.equals( mFavorList.get(i).itemId)){
					mFavorList.remove(i);
					mFavorList.add(i, bean);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}
	/**
	 * Removes only the first item with a matching id. The break is required: after remove the list
	 * is one shorter than len, so continuing would skip the next item and could index past the
	 * end.
	 */
	public void removeItem(String itemId){
		Logger.e(TAG, "----mFavorList.size()=" + mFavorList.size());
		if(mFavorList != null && mFavorList.size() > 0){
			int len = mFavorList.size();
			for(int i = 0;i < len;i++){
				if(itemId.equals( mFavorList.get(i).itemId)){
					mFavorList.remove(i);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}
	/**
	 * Patches the like flag and count of the first matching item without redrawing, then fetches
	 * the item. The redraw comes only when GetItemResultReceiver gets code 1 or 2, so the change
	 * may not show until the reply arrives.
	 */
	public void updateCollectState(String itemId, boolean isLike, long count){
		if(mFavorList != null && mFavorList.size() > 0){
			int len = mFavorList.size();
			for(int i = 0;i < len;i++){
				if(itemId.equals( mFavorList.get(i).itemId)){
					// Stores the flag as 1 or 0 to match the isCollected == 1 test in getView.
					mFavorList.get(i).isCollected = isLike ? 1:0;
					mFavorList.get(i).itemCollect = count;
					
					getItem(itemId,i);
					break;
				}
			}
		}
	}
	public void setAdapterListener(ItemListPagerAdapter.OnAdapterItemListener listener) {
		mAdapterListener = listener;
	}
}
