package com.android.toplist.io.service;

import android.app.Service;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.toplist.TopListApplication;
import com.android.toplist.io.model.GetDestInfoResponse;
import com.android.toplist.io.model.GetFansCareListResponse;
import com.android.toplist.io.model.GetFavorItemResponse;
import com.android.toplist.io.model.GetFavorListResponse;
import com.android.toplist.io.model.GetFavorUsersListResponse;
import com.android.toplist.io.model.GetGroupInfoResponse;
import com.android.toplist.io.model.GetGroupListResponse;
import com.android.toplist.io.model.GetItemCommentResponse;
import com.android.toplist.io.model.GetLocListResponse;
import com.android.toplist.io.model.GetMoreGroupListResponse;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.util.Logger;

/**
 * Service that runs each request through mHelper once and reports to a ResultReceiver. Result code
 * 2 means failure and code 1 means success. A code 1 result may carry Bundle.EMPTY, so receivers
 * must treat a missing data key as an empty result, not as an error.
 */
public class IOService extends Service {
    private IOServiceHelper mHelper;
    
    /**
     * When receiever is null the request still runs through mHelper, but the result is dropped and
     * nothing is reported.
     */
    private void getDestInfo(int destid,int type,String uid,ResultReceiver receiever, String lang) {
        GetDestInfoResponse response= mHelper.getDestInfo(destid,type,uid, lang);
        if(receiever!=null)
        {
            // The null check must come first, because every later branch reads response.ret and
            // would throw on a null response.
            if(response==null)
            {
                // Bundle.EMPTY is one shared instance, so receivers should read from it and never
                // add to it.
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destInfoBean==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                // On failure only the error code and message are sent. The receiver gets no data
                // key in this case.
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.destInfoBean!=null)
            {

                // The error code and message are also put into success bundles, so the same keys
                // exist for both outcomes.
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_DEST_INFO_DATA", response.destInfoBean);
                receiever.send(1,bundle);
            }
        }
    }
    
    /**
     * This follows the same rules as getDestInfo: null response gives 2, ret 0 with no payload
     * gives 1 with an empty bundle, a nonzero ret gives 2 with the error fields.
     */
    private void getFavorItem(String uid,String token,String itemid,ResultReceiver receiever) {
        GetFavorItemResponse response= mHelper.getFavorItem(uid,token,itemid);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destDataBean==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.destDataBean!=null)
            {

                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA", response.destDataBean);
                receiever.send(1,bundle);
            }
        }
    }
    /**
     * Paged favourite list. curpage and curnum are passed straight to mHelper without any checks
     * here.
     */
    private void getDestFavorList(String token,String uid,int curpage,int curnum,String pvalue,String orderby,ResultReceiver receiever) {
        GetFavorListResponse response= mHelper.getDestFavorList(token,uid,curpage,curnum,pvalue, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destDataBean==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.destDataBean!=null)
            { 
                // Either a zero totalnum or an empty list is reported as an empty success. Because
                // of this, the data and count keys are only present when there is at least one
                // item.
                if(response.totalnum==0||response.destDataBean.size()==0)
                { 
                    receiever.send(1,Bundle.EMPTY);
                }
                else
                {
                    Bundle bundle= new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA", response.destDataBean);
                    // This key uses the "extra." namespace, unlike the data key above. Receivers
                    // must match each string exactly, and must read the count with getLong because
                    // putLong stores it as a long.
                    bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                    receiever.send(1,bundle);
                }
            }
        }
    }
    private void getGroupInfo(int destid,int type,String uid,String token, String lang,ResultReceiver receiever) {
        GetGroupInfoResponse response= mHelper.getGroupInfo(destid,type,uid,token, lang);

        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.groupDataBean==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.groupDataBean!=null)
            {
				// The name is logged at error level each time the call succeeds.
				Logger.e("IOService","---response.groupDataBean----name="+response.groupDataBean.name);
				
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GROUP_INFO_DATA", response.groupDataBean);
                receiever.send(1,bundle);
            }
        }
    }
    private void getGroupFavorList(String token,String uid, int curpage,
            int curnum, String pvalue, ResultReceiver receiever, String orderby) {
        GetFavorListResponse response= mHelper.getGroupFavorList(token,uid,curpage,curnum,pvalue, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destDataBean==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.destDataBean!=null||response.destDataBean.size()==0)
            {
                // A zero curnum is reported as an empty success, even when destDataBean holds
                // items.
                if(response.curnum==0)
                {
                    receiever.send(1,Bundle.EMPTY);
                }
                else{
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_GROUP_FAVOR_LIST_DATA", response.destDataBean);
                bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                receiever.send(1,bundle);}
            }
        }
    }
    
    private void getFavorUsersList(String token,String uid, int curpage,
            int curnum, String orderby, ResultReceiver receiever) {

        // The helper receives uid before token, the reverse of this method's own parameters. Keep
        // that order when editing the call.
        GetFavorUsersListResponse response= mHelper.getFavorUsersList(uid,token,curpage,curnum, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.favorList==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.favorList!=null)
            {
                // If either curnum is 0 or the list is empty, Bundle.EMPTY is sent with code 1, so
                // none of the count keys below are set.
                if(response.curnum==0||response.favorList.size()==0)
                {
                    receiever.send(1,Bundle.EMPTY);
                }
                else
                {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                // Both counts are stored with putLong. Reading them with getInt returns the
                // default instead of the value.
                bundle.putLong("com.android.toplist.extra.ACTION_GET_TOTAL_COUNT", response.totalnum);
                bundle.putLong("com.android.toplist.extra.ACTION_GET_CURRENT_COUNT", response.curnum);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_GET_FAVOR_USERS_LIST_DATA", response.favorList);
                receiever.send(1,bundle);
                }
            }
        }
    
    }
    private void getFavorList(String token, String uid, int curpage,
            int curnum, String orderby, ResultReceiver receiever, String lang) {
        GetFavorListResponse response= mHelper.getFavorList(token,uid,curpage,curnum, orderby, lang);
       
        // This only logs, and it checks both response and the list for null before reading the
        // size.
        if(response!=null&&response.destDataBean!=null)
        {
            Logger.e("IOService","--response.destDataBean.size() ="+response.destDataBean.size());
        }
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.destDataBean==null||response.destDataBean!=null&&response.destDataBean.size()==0)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.destDataBean!=null||response.destDataBean.size()==0)
            {
                // A zero curnum produces an empty success, so rvalue and the counts are only sent
                // along with a non-empty reply.
                if(response.curnum==0)
                {
                    receiever.send(1,Bundle.EMPTY);
                }
                else
                {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                // rvalue goes under its own "extra.RV" key, stored as a long.
                bundle.putLong("com.android.toplist.extra.RV", response.rvalue);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_ITEM_LIST_DATA", response.destDataBean);
                bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                receiever.send(1,bundle);
                }
            }
        }
    
    }
    private void getItemCommentList(String token, String uid, int curpage,
            int curnum, String orderby, ResultReceiver receiever) {
        // The helper takes uid before token, as in getFavorUsersList.
        GetItemCommentResponse response= mHelper.getItemCommentResponse(uid,token,curpage,curnum, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.commentBean==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.commentBean!=null||response.commentBean.size()==0)
            {
                // A zero curnum is reported as an empty success, whatever commentBean holds.
                if(response.curnum==0)
                {
                    receiever.send(1,Bundle.EMPTY);
                }
                else
                {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA", response.commentBean);
                bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                receiever.send(1,bundle);
                }
            }
        }
    
    }
    /**
     * Unlike the other list calls, the group data is sent with putParcelable, not as a parcelable
     * list, and no counts are added.
     */
    private void getGroupList(int curpage, int curnum, String uid,String token,ResultReceiver receiever) {
    	
        GetGroupListResponse response= mHelper.getGroupList(curpage,curnum,uid,token);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.groupDataBean==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.groupDataBean!=null)
            {
                // No check for an empty result happens here. Any non-null groupDataBean is sent as
                // success.
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GROUPLIST_DATA", response.groupDataBean);
                receiever.send(1,bundle);
            }
        }
    }
    /**
     * Paged group list. On success it sends both the total and current counts as longs, next to
     * the list.
     */
    private void getMoreGroupList(String token, String uid, int curpage,
            int curnum, String orderby, ResultReceiver receiever) {
        GetMoreGroupListResponse response= mHelper.getMoreGroupList(token,uid,curpage,curnum, orderby);
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.groupDataBean==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.groupDataBean!=null)
            {
            	Logger.e("IOService","---response.groupDataBean---size="+response.groupDataBean.size());
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                // These counts are sent without any check for zero. An empty list with ret 0 still
                // goes out as a full success bundle.
                bundle.putLong("com.android.toplist.extra.ACTION_GET_TOTAL_COUNT", response.totalnum);
                bundle.putLong("com.android.toplist.extra.ACTION_GET_CURRENT_COUNT", response.curnum);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_MORE_GROUPLIST_DATA", response.groupDataBean);
                receiever.send(1,bundle);
            }
        }
    }
    
    /**
     * Location list with no paging or user parameters. On success the locations are also written
     * to the provider.
     */
    private void getLocList(ResultReceiver receiever) {
    	
        GetLocListResponse response = mHelper.getLocList();
		
		if(response!=null)
		{
			Logger.e("IOService","----getFansList-----"+response.ret);
		}
		
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.locList==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.locList!=null)
            {
				Logger.e("IOService","---getFansList---size="+response.locList.size());
				// cache the received locations in the provider before handing them out
				TopListProviderHelper providerHelp=new TopListProviderHelper();
				// The insert runs on the same thread before send(). By the time the receiver gets
				// code 1, this call has returned. If it throws, no result is sent at all.
				providerHelp.insertLocs(TopListApplication.appContext, response.locList, false, 1);
	            Bundle bundle= new Bundle();
	            bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
	            bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
	            bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_LOC_LIST_DATA", response.locList);
	            receiever.send(1,bundle);
            }
        }
    }
    
    /**
     * Note the parameter order: receiever comes before userID, curpage and curnum, unlike the
     * other methods.
     */
    private void getFansList(String token, String uid, ResultReceiver receiever, String userID, int curpage, int curnum) {
    	
        GetFansCareListResponse response= mHelper.getFansList(token, uid, userID, curpage, curnum);
		
		if(response!=null)
		{
			Logger.e("IOService","----getFansList-----"+response.ret);
		}
		
        if(receiever!=null)
        {
            if(response==null)
            {
                receiever.send(2,Bundle.EMPTY);
            }
            else if(response.ret==0&&response.mFansCareList==null)
            {
                receiever.send(1,Bundle.EMPTY);
            }
            else if(response.ret!=0)
            {
                Bundle bundle= new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiever.send(2,bundle);
            }
            else if(response.ret==0&&response.mFansCareList!=null)
            {
            	// An empty list is reported as an empty success, so the list key only appears when
            	// there is at least one entry.
            	if (response.mFansCareList.size() == 0) {
					receiever.send(1,Bundle.EMPTY);
            	} else {
					Logger.e("IOService","---getFansList---size="+response.mFansCareList.size());
		            Bundle bundle= new Bundle();
		            bundle.putInt("com.android.toplist.EXTRA_ERROR",response.errcode);
		            bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
		            bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA", response.mFansCareList);
		            receiever.send(1,bundle);
            	}
            }
        }
    }
}
