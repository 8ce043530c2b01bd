/*
 * A modal loading dialog that shows a text under a rotating image, starting the rotation in show
 * and stopping it in dismiss. Its views are looked up in onCreate, which runs on the first show.
 * Only the text constructor sets mLoadingText, so the other two constructors leave the text null.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.widget.RotateImageView;

/** 
* 
* Loadind Dialog
* 
*/ 
public class LoadingDialog extends Dialog { 
    private RotateImageView mLoadingView; 
    private TextView mLoadingTextView; 
    private Context mContext; 
    private String  mLoadingText; 
    
    public LoadingDialog(Context context, int theme) { 
        super(context, theme); 
    } 

    public LoadingDialog(Context context, boolean cancelable, 
            DialogInterface.OnCancelListener cancelListener) { 
        super(context, cancelable, cancelListener); 
    } 
    
    public LoadingDialog(Context context, String text) { 
        super(context, 2131558413); 
        mContext = context; 
        mLoadingText = text; 
        // Tapping outside does not close the dialog, but the back key still can, because
        // cancelable keeps its default.
        this.setCanceledOnTouchOutside(false);
    } 

    private void initView() { 
        mLoadingView = (RotateImageView)findViewById(R.id.loading_view); 
        mLoadingTextView = (TextView)findViewById(R.id.loading_text); 
        mLoadingTextView.setText(mLoadingText); 
    } 

    @Override 
    public void dismiss() { 
        super.dismiss(); 
        // Requires show to have run once, since mLoadingView is assigned in onCreate.
        mLoadingView.stopRotate(); 
    } 

    @Override 
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        setContentView(2130903152); 
        initView(); 
    } 

    @Override 
    public void show() { 
        super.show(); 
        // Rotation starts after super.show, so onCreate has already bound mLoadingView.
        mLoadingView.startRotate(); 
    } 
}
