/*
 * Lets the user pick or type a tag of one of three kinds, chosen by the integer extra "tag_type":
 * 1 for a brand, 2 for a price, 3 for a place of purchase. onCreate reads that type, builds the
 * views and then starts the matching source: a loader over the user brand or location table, or a
 * fixed six-row currency cursor for prices. Typing goes through SearchInputWatcher and taps on
 * list rows through SearchTagClickListener. chooseTag hands the choice back to the caller as a
 * result and closes the screen. Adding a new brand or place stores it through
 * TopListProviderHelper before choosing it.
 */
package com.android.toplist.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.adapter.SearchListAdapter;
import com.android.toplist.bean.BrandDataBean;
import com.android.toplist.bean.LocDataBean;
import com.android.toplist.provider.SearchBrandTable;
import com.android.toplist.provider.SearchLocTable;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.provider.UserBrandTable;
import com.android.toplist.provider.UserLocTable;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchAdviseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle key under which initLoader stores the content URI the loader should query.
     */
    private static final String EXTRA_DEST_URI  = "com.android.toplist.EXTRA_DEST_URI";

    private static final int STANDARD_LIST_LOADER_ID = 17;
    private static final int USER_LIST_LOADER_ID = 18;

    private static final String FILTER_TEXT = "com.android.toplist.FILTER_TEXT";

    static final String TAG = SearchAdviseActivity.class.getSimpleName();

    RelativeLayout mAddTagLayout;
    ListView mAdviseListView;
    SearchListAdapter mSearchlistAdapter;
    TextView mToAddTextView;

    private TextWatcher mSearchTextWatcher;
    private EditText mInputEditText;
    private LinearLayout mBackBtn;

    String mInputText;
    /**
     * Stays -1 until onCreate reads "tag_type"; a missing extra leaves it -1, so initLoader starts
     * nothing and the add-tag branch does nothing.
     */
    int mCurrentInputType = -1;

    Bundle mUBundle, mSBundle;

    private static final String[] COLUMN_NAME = { "_id", "unit" };
    private MatrixCursor mPriceCursor;

    /**
     * The text watcher is built here, before onCreate, so initView can attach it to the input
     * field as soon as the field is found.
     */
    public SearchAdviseActivity(){
        mSearchTextWatcher = new SearchInputWatcher(this);
    }

    /**
     * Sets result code -1 (RESULT_OK) with the chosen name and id, then finishes. For prices (type
     * 2) mInputText is returned as the tag in place of tag_name; tag_id passes through unchanged,
     * null included.
     */
    final void chooseTag(String tag_name,String tag_id) {
        if (mCurrentInputType == 2) {
            setResult(-1, new Intent().putExtra("extra_choose_tag", mInputText).putExtra("choose_tag_id", tag_id));
        } else {
            setResult(-1, new Intent().putExtra("extra_choose_tag", tag_name).putExtra("choose_tag_id",tag_id));
        }
        finish();
    }

    /**
     * Must run after initView, because every branch uses the adapter or the input field created
     * there. Types 1 and 3 differ only in their URIs and hint; both start loader id 18 with the
     * user-table URI in mUBundle.
     */
    private void initLoader(){
        switch (mCurrentInputType){
            case 1:
                mUBundle = new Bundle();
                mUBundle.putParcelable(EXTRA_DEST_URI, UserBrandTable.contentUri);

                mSBundle = new Bundle();
                mSBundle.putParcelable(EXTRA_DEST_URI, SearchBrandTable.contentUri);

                getSupportLoaderManager().initLoader(USER_LIST_LOADER_ID, mUBundle, new SearchLoaderCallbacks(this, (byte) 0));
                mInputEditText.setHint("告诉小顶这是啥牌儿?");
                break;
            case 2:
                // Prices use no loader: the adapter gets the fixed currency cursor, the list is
                // hidden and the keyboard switches to digits only.
                initPriceMatrixCursor();
                mSearchlistAdapter.swapCursor(mPriceCursor);
                mAdviseListView.setVisibility(View.GONE);
                mInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                mInputEditText.setHint("告诉小顶这个多钱?");
                break;
            case 3:
                mUBundle = new Bundle();
                mUBundle.putParcelable(EXTRA_DEST_URI, UserLocTable.contentUri);

                mSBundle = new Bundle();
                mSBundle.putParcelable(EXTRA_DEST_URI,SearchLocTable.contentUri);

                getSupportLoaderManager().initLoader(USER_LIST_LOADER_ID, mUBundle, new SearchLoaderCallbacks(this, (byte) 0));
                mInputEditText.setHint("告诉小顶在哪买的?");
                break;
            default:
                break;
        }
    }

    /**
     * Builds six currency rows with ids 1 to 6 in the "_id" and "unit" columns; the capacity
     * argument 6 matches the row count.
     */
    private void initPriceMatrixCursor(){
        mPriceCursor = new MatrixCursor(COLUMN_NAME,6);
        mPriceCursor.addRow(new Object[]{1,"人民币"});
        mPriceCursor.addRow(new Object[]{2,"港币"});
        mPriceCursor.addRow(new Object[]{3,"日元"});
        mPriceCursor.addRow(new Object[]{4,"韩元"});
        mPriceCursor.addRow(new Object[]{5,"新台币"});
        mPriceCursor.addRow(new Object[]{6,"美元"});
    }

    private void initView(){
        mToAddTextView = (TextView) this.findViewById(R.id.ToAddTextView);

        mAddTagLayout = (RelativeLayout) findViewById(R.id.add_tag_layout);
        mAddTagLayout.setOnClickListener(this);

        mAdviseListView = (ListView) findViewById(R.id.advise_list);

        // The adapter receives the input type, so mCurrentInputType must already be set when
        // initView runs.
        mSearchlistAdapter = new SearchListAdapter(this, mCurrentInputType);
        mSearchlistAdapter.setOnSearchListAdapterClick(new SearchTagClickListener(this));
        mAdviseListView.setAdapter(mSearchlistAdapter);

        mInputEditText = (EditText) findViewById(R.id.editText_search);
        mInputEditText.addTextChangedListener(mSearchTextWatcher);
        ((TextView) findViewById(R.id.finish_search_tag)).setOnClickListener(this);
    }

    /**
     * The input type doubles as the request code, so the caller's onActivityResult can tell which
     * kind of tag came back; from a non-Activity context the screen opens and no result is
     * delivered.
     */
    public static void startActivityForResult(Context context, int inputType){
        Intent i = new Intent(context, SearchAdviseActivity.class);
        i.putExtra("tag_type", inputType);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(i, inputType);
        } else {
            context.startActivity(i);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Back finishes directly and skips the shared cancel tail below.
        case R.id.finish_share:
            finish();
            return;
        // The done button falls through to the shared tail, which sets RESULT_CANCELED and
        // finishes.
        case R.id.finish_search_tag:
            break;
        case R.id.add_tag_layout:
            // A name the user typed is inserted with an empty brandId or locId, then chosen with a
            // null tag id; types other than 1 and 3 insert nothing here.
            if (mCurrentInputType == 1) {
                List<BrandDataBean> brands = new ArrayList<BrandDataBean>(1);
                BrandDataBean brand = new BrandDataBean();
                brand.brandTitleCh = mToAddTextView.getText().toString();
                brand.brandId = "";
                brands.add(brand);

                TopListProviderHelper providerHelper = new TopListProviderHelper();
                providerHelper.insertBrands(getContext(), brands, false, 0);
                this.chooseTag(brand.brandTitleCh, null);
            } else if (mCurrentInputType == 3) {
                List<LocDataBean> locs = new ArrayList<LocDataBean>(1);
                LocDataBean loc = new LocDataBean();
                loc.locName = mToAddTextView.getText().toString();
                loc.locId = "";
                locs.add(loc);

                TopListProviderHelper providerHelper = new TopListProviderHelper();
                providerHelper.insertLocs(getContext(), locs, false, 0);
                this.chooseTag(loc.locName, null);
            }
            break;
        default:
            return;
        }

        setResult(RESULT_CANCELED); // 表明是取消了
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_mask_brand);

        // Resize mode makes the layout shrink when the keyboard opens instead of being covered by
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A missing extra yields -1, which no branch in initLoader or onClick handles.
        mCurrentInputType = getIntent().getIntExtra("tag_type", -1);

        initView();
        initLoader();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics tracking is paired across the lifecycle: page end and pause here, page start
        // and resume in onResume.
        MobclickAgent.onPageEnd(SearchAdviseActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SearchAdviseActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }
}
