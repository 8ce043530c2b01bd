/*
 * Lets a signed-in user set a nickname, gender and avatar, then submits them. onCreate reads the
 * start type, builds the form and asks IOServiceHelper for the current profile;
 * GetUserInfoResultReceiver hands that back to updateUserInfo, which prefills the form. The camera
 * path (startImageCapture, then cropImageUri) and the album path (startImageAlbum) both return
 * through onActivityResult, which shows the image and stores it in mCurrentSubmitUri.
 * submitUserInfo sends the form, and GetDestResultReceiver copies the returned profile into
 * UserSession and the user table before leaving according to mStartType.
 */
package com.android.toplist.ui.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.TopListApplication;
import com.android.toplist.bean.CompleteInfoBean;
import com.android.toplist.bean.UpdateUserInfoBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.provider.AllTopUserTable;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.ImageUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.ShowPopupWindow;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CompletePersonalInfoActivity extends BaseActivity implements
        View.OnClickListener {
    static final String TAG = CompletePersonalInfoActivity.class
            .getSimpleName();

    private final static String IMAGE_FILE_LOCATION = "file:///sdcard/dingding_avatar.jpg";// 用于保存调用相机拍照后所生成的文件
    private final static String IMAGE_FILE_SCALE_LOCATION = "file:///sdcard/scale_dingding_avatar.jpg";// 用于保存裁剪后的图片

    ImageView mAvatarView;

    private LinearLayout mBackBtn;
    private RelativeLayout mMaleLayout;
    private RelativeLayout mFemaleLayout;
    private ImageView mMaleView;
    private ImageView mFemaleView;
    private EditText mNickName;

    Context mContext;
    Button mForgetLayout;
    /**
     * Starts true, so female is shown as chosen until the user or the fetched profile changes it;
     * submitUserInfo sends it as "F" or "M".
     */
    private boolean mIsFemale = true;
    private String mCurrentPicPath = null;
    /**
     * Image sent by submitUserInfo; it stays null until an album pick or a crop succeeds in
     * onActivityResult.
     */
    private Uri mCurrentSubmitUri = null;
    private Uri mCurrentAlbumPicUri = null;
    private Uri mCurrentScalePicUri = null;

    private View mContentView;

    /**
     * Stays -1 when the launching intent has no start-type extra, in which case neither branch in
     * initView or onBackPressed matches.
     */
    int mStartType = -1;
    private LoadingDialog mLoginingDialog = null;

    ShowPopupWindow mShowPopupWindow = null;

    /**
     * Asks a crop activity to cut the image to a 1:1 square scaled to 200x200 JPEG. The crop is
     * written to mCurrentScalePicUri rather than returned in the result intent, so
     * onActivityResult must read it from that file when requestCode comes back.
     */
    private void cropImageUri(Uri uri, int requestCode) {
        Logger.e(TAG, "mainactivity---cropImageUri--uri=" + uri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentScalePicUri);
        intent.putExtra("return-data", false);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Decodes at half size in each dimension with 2 bytes per pixel, e.g. a 200x200 crop becomes a
     * 100x100 bitmap of about 20 KB. Returns null when the uri cannot be opened, and the stream is
     * closed in the finally block even if decoding throws.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 2;
            options.inPurgeable = true;
            options.inInputShareable = true;
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Package-private so the static receivers can call it; it does nothing when no dialog was
     * shown or it is already hidden.
     */
    final void dismissLoadingDialog() {
        if (mLoginingDialog != null && mLoginingDialog.isShowing()) {
            mLoginingDialog.dismiss();
        }
    }

    /**
     * Sends a null user id and token when the session has no user. The receiver's Handler is
     * created here, so its results are posted back on the thread that ran onCreate.
     */
    private void getUserInfo() {
        String refreshToken = null;
        String userId = null;
        if (UserSession.getInstance().userInfo != null) {
            refreshToken = UserSession.getInstance().userInfo.token;
            userId = UserSession.getInstance().userInfo.userId;
        }
        IOServiceHelper serviceHelper = new IOServiceHelper(this);
        GetUserInfoResultReceiver receiver = new GetUserInfoResultReceiver(
                this, new Handler());
        serviceHelper.getUpdateUserInfo(this, receiver, userId, refreshToken);
    }

    /**
     * The camera output and the crop input share the first uri, so cropImageUri reads exactly the
     * file the camera wrote.
     */
    private void initImageUri() {
        mCurrentAlbumPicUri = Uri.parse(IMAGE_FILE_LOCATION);
        mCurrentScalePicUri = Uri.parse(IMAGE_FILE_SCALE_LOCATION);
    }

    /**
     * Must run before getUserInfo, because updateUserInfo writes into mNickName and the gender
     * views found here; it also sets up the image uris used by the camera, album and crop intents.
     */
    private void initView() {
        mContentView = (RelativeLayout) findViewById(R.id.main_content);

        mAvatarView = (ImageView) findViewById(R.id.img_avatar);
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.img_avator_default);
        mAvatarView.setImageBitmap(ImageUtil.toRoundBitmap(bmp));
        mAvatarView.setOnClickListener(this);

        mBackBtn = (LinearLayout) findViewById(R.id.left_btn);
        mBackBtn.setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.title_text);
        // From login the back button is hidden and the title shown; from the forget flow the
        // reverse.
        if (mStartType == START_TYPE.START_FROM_LOGIN) {
            mBackBtn.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        } else if (mStartType == START_TYPE.START_FROM_FORGET) {
            mBackBtn.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        }

        // The submit button starts disabled and not clickable, so the nickname checks in onClick
        // only run once it has been enabled.
        mForgetLayout = (Button) findViewById(R.id.btn_complete_infos);
        mForgetLayout.setOnClickListener(this);
        mForgetLayout.setEnabled(false);
        mForgetLayout.setClickable(false);

        mFemaleLayout = (RelativeLayout) findViewById(R.id.layout_female);
        mMaleLayout = (RelativeLayout) findViewById(R.id.layout_male);
        mMaleView = (ImageView) findViewById(R.id.img_male_chosen);
        mFemaleView = (ImageView) findViewById(R.id.img_female_chosen);
        mNickName = (EditText) findViewById(R.id.nick_name);
        mNickName.addTextChangedListener(new InfoTextWatcher(this));
        mFemaleLayout.setOnClickListener(this);
        mMaleLayout.setOnClickListener(this);
        updateGenderView();
        initImageUri();
    }

    private void showLoadingDialog() {
        // Each call builds a new dialog and replaces the reference, so dismissLoadingDialog only
        // ever closes the latest one.
        mLoginingDialog = new LoadingDialog(this, "火速通知顶顶中");
        mLoginingDialog.show();
    }

    /**
     * The popup is created once and reused, while its click listener is set again on every call;
     * toggle shows it at the bottom of the content view or hides it if already showing.
     */
    private void showPublishPopupWindow() {
        if (mShowPopupWindow == null)
            mShowPopupWindow = new ShowPopupWindow(this, R.layout.popup_view,
                    null, mContentView);

        mShowPopupWindow.setItemClickListener(new AvatarPopupClickListener(
                this));

        mShowPopupWindow.toggle(mContentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Entry point for other screens; type should be one of the START_TYPE constants, since
     * onCreate reads it back under the same extra key.
     */
    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context,
                CompletePersonalInfoActivity.class).putExtra(
                START_TYPE.EXTRA_START_TYPE, type));
    }

    /**
     * Opens the gallery picker with the same square 200x200 crop request, asking for output in
     * mCurrentAlbumPicUri, and returns under request code 5.
     */
    final void startImageAlbum() {
        Logger.e(TAG, "------mCurrentPicUri="
                + mCurrentAlbumPicUri);

        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                mCurrentAlbumPicUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, 5);
    }

    /**
     * The camera writes the full photo to mCurrentAlbumPicUri and returns under code 4, after
     * which onActivityResult starts the crop.
     */
    final void startImageCapture() {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                mCurrentAlbumPicUri);
        startActivityForResult(intent, 4);
        Logger.e(TAG, "----mCurrentPicPath--" + mCurrentPicPath);
    }

    /**
     * Dereferences the session's userInfo directly, so a signed-in session is a precondition.
     * mCurrentSubmitUri may still be null when the user never picked an image.
     */
    private void submitUserInfo() {
        showLoadingDialog();
        IOServiceHelper helper = new IOServiceHelper(null);
        GetDestResultReceiver resultReceiver = new GetDestResultReceiver(this,
                new Handler());
        helper.submitUserInfo(mContext, UserSession.getInstance().userInfo.token,
                UserSession.getInstance().userInfo.userId, mNickName.getText()
                        .toString(), mIsFemale ? "F" : "M", mCurrentSubmitUri, resultReceiver);
    }

    /**
     * Ignores a null bean. The avatar loads asynchronously through AvatarLoadingListener, with the
     * default drawable for the stub, an empty url and a failure. A gender other than "F" or "M"
     * keeps the current selection.
     */
    final void updateUserInfo(UpdateUserInfoBean data) {

        if (data != null) {
            ImageLoader.getInstance().loadImage(data.userAvatar,
                    new DisplayImageOptions.Builder().showStubImage(R.drawable.img_avator_default)
                            .showImageForEmptyUri(R.drawable.img_avator_default)
                            .showImageOnFail(R.drawable.img_avator_default)
                            .cacheInMemory(true).cacheOnDisc(true).build(), new AvatarLoadingListener(this));
            mNickName.setText(data.userName);
            if ("F".equals(data.gender))
                mIsFemale = true;
            else if ("M".equals(data.gender))
                mIsFemale = false;
            updateGenderView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e(TAG,
                "--mainactivity------onActivityResult---resultCode="
                        + resultCode + "--requestCode-" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码：4 拍照，5 相册，6 拍照后裁剪
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                cropImageUri(mCurrentAlbumPicUri, 6);
            } else if (requestCode == 5) {
                // Prefers the uri the picker returns and falls back to the file it was asked to
                // write when the result carries no data.
                Uri pickedUri = (data != null && data.getData() != null) ? data.getData() : mCurrentAlbumPicUri;
                if (pickedUri != null) {
                    mCurrentSubmitUri = pickedUri;
                    mAvatarView.setImageBitmap(ImageUtil
                            .toRoundBitmap(decodeUriAsBitmap(pickedUri)));
                }
            } else if (requestCode == 6) {
                // A successful crop is always read from mCurrentScalePicUri, the output set in
                // cropImageUri.
                if (mCurrentScalePicUri != null) {
                    mCurrentSubmitUri = mCurrentScalePicUri;
                    mAvatarView.setImageBitmap(ImageUtil
                            .toRoundBitmap(decodeUriAsBitmap(mCurrentScalePicUri)));
                }
            }
        }

    }

    /**
     * From login with a nickname already set, every activity is closed and MainActivity is opened;
     * without one, the whole app is closed. From the forget flow, only this screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mStartType == START_TYPE.START_FROM_LOGIN) {
            if (UserSession.getInstance().isNickNameSet()) {
                closeApplication();
                startActivity(new Intent(mContext, MainActivity.class));
            } else {
                closeApplication();
                finish();
            }
        } else if (mStartType == START_TYPE.START_FROM_FORGET) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_avatar:
                showPublishPopupWindow();
                break;
            case R.id.btn_complete_infos:
                // A blank or whitespace-only nickname is rejected. The length check counts
                // characters of the untrimmed text, so 18 letters plus 3 spaces (21) is also
                // rejected.
                if (mNickName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "闯荡江湖，怎能没有昵称",
                            Toast.LENGTH_SHORT).show();
                } else if (mNickName.getText().toString().length() > 20) {
                    Toast.makeText(mContext, "昵称不能超过20个字母或10个汉字呢",
                            Toast.LENGTH_SHORT).show();
                } else {
                    submitUserInfo();
                }
                break;
            case R.id.layout_female:
                this.mIsFemale = true;
                updateGenderView();
                break;
            case R.id.layout_male:
                this.mIsFemale = false;
                updateGenderView();
                break;
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_personal_infos);
        mContext = this;
        // Read before initView, which uses it to choose between the back button and the title.
        mStartType = getIntent().getIntExtra(START_TYPE.EXTRA_START_TYPE, -1);
        initView();
        // Called after initView so the prefilled data has views to land in.
        getUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.b.b(CompletePersonalInfoActivity.class
                .getSimpleName());
        com.umeng.analytics.b.a(this);
        // Paired with the onResume call below so each visit to this screen is reported as one
        // session.
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.b.a(CompletePersonalInfoActivity.class
                .getSimpleName());
        com.umeng.analytics.b.b(this);
        AVAnalytics.onResume(this);
    }

    public void updateGenderView() {
        if (mIsFemale) {
            mMaleView.setImageResource(R.drawable.unchosen_ico);
            mFemaleView.setImageResource(R.drawable.chosen_ico);
        } else {
            mMaleView.setImageResource(R.drawable.chosen_ico);
            mFemaleView.setImageResource(R.drawable.unchosen_ico);
        }
    }

    /**
     * Values carried under EXTRA_START_TYPE; they decide the back-button layout, what back does
     * and where a successful submit goes.
     */
    public interface START_TYPE {
        String EXTRA_START_TYPE = "com.android.toplist.ui.view.EXTRA_START_TYPE";
        int START_FROM_LOGIN = 0;
        int START_FROM_FORGET = 1;
    }

    /**
     * Handles the reply to submitUserInfo and holds a reference to the activity so it can dismiss
     * the dialog, show toasts and navigate.
     */
    static class GetDestResultReceiver extends ResultReceiver {
        private CompletePersonalInfoActivity activity;

        public GetDestResultReceiver(CompletePersonalInfoActivity activity,
                Handler handler) {
            super(handler);
            this.activity = activity;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Logger.e(CompletePersonalInfoActivity.TAG, "--GetDestResultReceiver--");
            activity.dismissLoadingDialog();
            // Result code 1 means success; any other code takes the error branch below.
            if (resultCode == 1) {
                Toast.makeText(activity.mContext, "修改成功，哦耶！", Toast.LENGTH_SHORT).show();
                CompleteInfoBean  completeInfoBean = resultData.getParcelable("com.android.toplist.EXTRA_USER_INFO_DATA");
                UserSession session = UserSession.getInstance();

                UserInfoBean userInfoBean = session.userInfo;
                String gender = completeInfoBean.gender;
                String nickName = completeInfoBean.name;
                String avatarUrl = completeInfoBean.pic;
                long isNickNameSet = completeInfoBean.nickIsSet;
                // Copies the returned profile into the shared session object so later screens see
                // the new values without fetching again.
                userInfoBean.gender = gender;
                userInfoBean.nickName = nickName;
                userInfoBean.avatarUrl = avatarUrl;
                userInfoBean.nickIsSet = isNickNameSet;
                Logger.e(UserSession.TAG,"---updateUserInfo--isNickSet=" + isNickNameSet);
                ContentValues values = new ContentValues();
                values.put("gender", gender);
                values.put("nick_name", nickName);
                values.put("avatar_url", avatarUrl);
                values.put("nick_is_set", isNickNameSet);

                // Persists the same fields to the provider row whose user_id matches; the count of
                // updated rows is only logged.
                int ret = TopListApplication
                        .getAppContext()
                        .getContentResolver()
                        .update(AllTopUserTable.contentUri, values,
                                "user_id=?",
                                new String[] { userInfoBean.userId });
                Logger.e(CompletePersonalInfoActivity.TAG, "---updateUserInfo--onReceiveResult=" + ret);
                // Same destinations as onBackPressed when a nickname is set: from login, close
                // everything and open MainActivity; from forget, just finish.
                if (activity.mStartType == START_TYPE.START_FROM_LOGIN) {
                    BaseActivity.closeApplication();
                    activity.startActivity(new Intent(activity.mContext,
                            MainActivity.class));
                } else if (activity.mStartType == START_TYPE.START_FROM_FORGET) {
                    activity.finish();
                }
            } else {
                // Falls back to this message when the result has no bundle or an empty error text.
                String msg = "设置资料失败";
                if (resultData != null
                        && !TextUtils.isEmpty(resultData
                                .getString("com.android.toplist.EXTRA_ERROR_MSG"))) {
                    msg = resultData.getString("com.android.toplist.EXTRA_ERROR_MSG");
                }

                Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the profile fetch started by getUserInfo; only result code 1 is acted on, so on any
     * other code the form keeps its defaults.
     */
    static class GetUserInfoResultReceiver extends ResultReceiver {
        private CompletePersonalInfoActivity activity;

        public GetUserInfoResultReceiver(CompletePersonalInfoActivity activity,
                Handler handler) {
            super(handler);
            this.activity = activity;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Logger.e(CompletePersonalInfoActivity.TAG,"GetUserInfoResultReceiver" + " resultCode = " + resultCode);
            switch (resultCode) {
            case 1:
                UpdateUserInfoBean data = null;
                // Prefills the form only when the bundle carries the profile under this key.
                if (resultData
                        .containsKey("com.android.toplist.EXTRA_GET_UPDATE_USER_INFO_DATA")) {
                    data = resultData.getParcelable("com.android.toplist.EXTRA_GET_UPDATE_USER_INFO_DATA");
                    activity.updateUserInfo(data);
                }
                Logger.e(CompletePersonalInfoActivity.TAG,
                        "-PostCommentResultReceiver---STATUS_SUCCESS--");
                break;
            }
        }
    }

}
