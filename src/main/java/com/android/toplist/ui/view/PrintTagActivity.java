/*
 * Lets the user attach brand, price and place tags to one picture before it is posted. It shows
 * the picture, given by content Uri, in a square frame as wide as the screen. Each tag row opens
 * SearchAdviseActivity for a result, and the reply is stored in a PostSharePicBean and shown over
 * the picture. The done button passes that bean and the group id on to AddMutiPicActivity.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.PostSharePicBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The screen for placing tags. It is launched through the static startActivity so that both extras
 * read in onCreate are present.
 */
public class PrintTagActivity extends BaseActivity implements OnClickListener {
    
    private static final String TAG = PrintTagActivity.class.getSimpleName();
    
    private TextView mTopTagTextView;

    private TextView mMiddleTagTextView;

    private TextView mBottomTagTextView;

    private Bitmap mShowBitmap = null;

    private Uri mCurrentPath = null;

    /**
     * Starts as "0" but onCreate overwrites it with the intent extra, which is null when the
     * caller did not supply one.
     */
    private String mCurrentGroupID = "0";

    private LinearLayout mPriceLayout;

    private LinearLayout mPlaceLayout;

    private LinearLayout mBrandLayout;

    private LinearLayout mTopTagLayout;

    private LinearLayout mMiddleTagLayout;

    private LinearLayout mBottomTagLayout;

    private LinearLayout mCancelBtn;

    private LinearLayout mOKBtn;

    private ImageView mShowImageView;

    private RelativeLayout mPicRelativeLayout;

    /**
     * Built in onCreate before any click can occur, so onActivityResult and the done button can
     * always write to it or pass it on.
     */
    private PostSharePicBean mPostSharePicBean;

    /**
     * Each chooser uses the same number for the "tag_type" extra and the request code: brand 1,
     * price 2, place 3. onActivityResult branches on those codes, so the two must stay in step.
     */
    private void chooseBrandTag() {
        Intent intent = new Intent(PrintTagActivity.this, SearchAdviseActivity.class);
        intent.putExtra("tag_type", 1);
        startActivityForResult(intent, 1);
    }

    private void chooseLocTag() {
        Intent intent = new Intent(PrintTagActivity.this, SearchAdviseActivity.class);
        intent.putExtra("tag_type", 3);
        startActivityForResult(intent, 3);
    }

    private void choosePriceTag() {
        Intent intent = new Intent(PrintTagActivity.this, SearchAdviseActivity.class);
        intent.putExtra("tag_type", 2);
        startActivityForResult(intent, 2);
    }

    /**
     * Returns null if the Uri cannot be opened or the stream does not decode. The caller then sets
     * a null bitmap, which leaves the image view empty.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel, and a sample size of 2 halves both sides. A
            // 2000x2000 photo therefore decodes to 1000x1000, about 2 MB instead of about 16 MB at
            // ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 2;
            options.inPurgeable = true;
            options.inInputShareable = true;
            in = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null,
                    options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on every path, including after a failed open, in which case it is
            // still null and is skipped.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    private void initView() {
        mCancelBtn = (LinearLayout)findViewById(R.id.user_add_mutipic_done);
        mCancelBtn.setOnClickListener(this);
        mOKBtn = (LinearLayout)findViewById(R.id.user_add_mutipic_cancel);
        mOKBtn.setOnClickListener(this);
        mShowImageView = (ImageView)findViewById(R.id.user_modify_snap_iv);
        mPicRelativeLayout = (RelativeLayout)findViewById(R.id.user_modify_snap_outside_rl);
        mBrandLayout = (LinearLayout)findViewById(R.id.user_modify_snap_brand_ll);
        mPriceLayout = (LinearLayout)findViewById(R.id.user_modify_snap_price_ll);
        mPlaceLayout = (LinearLayout)findViewById(R.id.user_modify_snap_place_ll);

        mBrandLayout.setOnClickListener(this);
        mPriceLayout.setOnClickListener(this);
        mPlaceLayout.setOnClickListener(this);

        mBottomTagTextView = (TextView)findViewById(R.id.user_modify_snap_bottom_tv);
        mMiddleTagTextView = (TextView)findViewById(R.id.user_modify_snap_middle_tv);
        mTopTagTextView = (TextView)findViewById(R.id.user_modify_snap_top_tv);

        // Each tag text sits inside a wrapper layout, and onActivityResult makes that wrapper
        // visible once the tag has a value.
        mTopTagLayout = (LinearLayout)findViewById(R.id.user_modify_snap_brand_tv_ll);
        mMiddleTagLayout = (LinearLayout)findViewById(R.id.user_modify_snap_place_tv_ll);
        mBottomTagLayout = (LinearLayout)findViewById(R.id.user_modify_snap_price_tv_ll);

    }

    /**
     * The extra keys here must match the ones onCreate reads. The Uri is passed as a Parcelable
     * and the group id as a String.
     */
    public static void startActivity(Context context, Uri sourceFile, String groupId) {
        Intent intent = new Intent(context, PrintTagActivity.class)
                .putExtra("extra_show_img_path", sourceFile)
                .putExtra("com.android.toplist.extra.EXTRA_GROUP_ID", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser returns a result code other than RESULT_OK, so the bean and the
        // labels keep their earlier values. Picking again overwrites the earlier tag of the same
        // kind.
        if (resultCode == RESULT_OK) {
            String tag;
            String tagID;
            // Brand results go to the top label.
            if (requestCode == 1) {
                tag = data.getStringExtra("extra_choose_tag");
                tagID = data.getStringExtra("choose_tag_id");

                mPostSharePicBean.brandTagName = tag;
                mPostSharePicBean.brandTagId = tagID;
                mTopTagTextView.setText(tag);
                Logger.e(TAG, "------onActivityResult---GET_BRAND_TAG--=" + "tag="
                        + tag + "---" + "tagID=" + tagID);
                mTopTagLayout.setVisibility(View.VISIBLE);
            } else if (requestCode == 3) {
                tag = data.getStringExtra("extra_choose_tag");
                tagID = data.getStringExtra("choose_tag_id");
                mPostSharePicBean.placeTagName = tag;
                mPostSharePicBean.placeTagId = tagID;
                mMiddleTagTextView.setText(tag);
                Logger.e(TAG, "------onActivityResult---GET_PLACE_TAG--=" + "tag="
                        + tag + "---" + "tagID=" + tagID);
                mMiddleTagLayout.setVisibility(View.VISIBLE);
            } else if (requestCode == 2) {
                tag = data.getStringExtra("extra_choose_tag");
                tagID = data.getStringExtra("choose_tag_id");
                // map the chosen currency name to its currency code
                String tagType = null;
                if (tagID.equals("人民币")) {
                    tagType = "CNY";
                } else if (tagID.equals("港币")) {
                    tagType = "HKD";
                } else if (tagID.equals("日元")) {
                    tagType = "JPY";
                } else if (tagID.equals("韩元")) {
                    tagType = "KRW";
                } else if (tagID.equals("新台币")) {
                    tagType = "NTD";
                } else if (tagID.equals("美元")) {
                    tagType = "USD";
                }
                mBottomTagTextView.setText(tag + tagID);

                mPostSharePicBean.priceText = tag;
                mPostSharePicBean.priceType = tagType;
                Logger.e(TAG, "------onActivityResult---GET_PRICE_TAG--=" + "tag="
                        + tag + "---" + "tagID=" + tagID + "--" + "tagType=" + tagType);
                mBottomTagLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id rather than on the field that holds the view, so each action
        // follows the id it was registered with.
        switch (v.getId()) {
            case R.id.user_add_mutipic_cancel:
                finish();
                break;
            case R.id.user_add_mutipic_done:
                // Hands the tagged bean to the next screen, then closes this one so that going
                // back skips it.
                AddMutiPicActivity.startActivity(PrintTagActivity.this,
                        mPostSharePicBean, mCurrentGroupID);
                finish();
                break;
            case R.id.user_modify_snap_brand_ll:
                chooseBrandTag();
                break;
            case R.id.user_modify_snap_price_ll:
                choosePriceTag();
                break;
            case R.id.user_modify_snap_place_ll:
                chooseLocTag();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printtag);
        initView();
        // The picture is decoded on the main thread during onCreate, so a large source delays the
        // first frame.
        mCurrentPath = (Uri) getIntent().getParcelableExtra("extra_show_img_path");
        mCurrentGroupID = getIntent().getStringExtra("com.android.toplist.extra.EXTRA_GROUP_ID");
        mShowBitmap = decodeUriAsBitmap(mCurrentPath);
        mShowImageView.setImageBitmap(mShowBitmap);
        
        // The frame is set to screen width by screen width, which makes the picture area square
        // whatever the image's own aspect ratio.
        int min = AppUtil.getScreenWidth(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(min, min);
        mPicRelativeLayout.setLayoutParams(layoutParams);
        
        mPostSharePicBean = new PostSharePicBean();
        mPostSharePicBean.picPath = mCurrentPath;
        // Requests the brand and location lists while the screen opens. The bare ResultReceiver,
        // built with no Handler, does nothing with the replies.
        IOServiceHelper.getBrandList(this, new ResultReceiver(null));
        IOServiceHelper.getLocList(this, new ResultReceiver(null));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page timing started in onResume under the same simple class name, so the two
        // calls pair up in the analytics data.
        MobclickAgent.onPageEnd(PrintTagActivity.class.getSimpleName());
        MobclickAgent.onPause(PrintTagActivity.this);
        AVAnalytics.onPause(PrintTagActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and session resume are sent on every return to the foreground, matching the
        // end and pause calls in onPause.
        MobclickAgent.onPageStart(PrintTagActivity.class.getSimpleName());
        MobclickAgent.onResume(PrintTagActivity.this);
        AVAnalytics.onResume(PrintTagActivity.this);
    }
    
}
