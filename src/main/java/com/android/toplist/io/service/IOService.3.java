package com.android.toplist.io.service;

import android.app.Service;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.toplist.TopListApplication;
import com.android.toplist.io.model.ApplyVResponse;
import com.android.toplist.io.model.ClearNoticeCountResponse;
import com.android.toplist.io.model.CollectResponse;
import com.android.toplist.io.model.GetAdListResponse;
import com.android.toplist.io.model.GetBestTypeListResponse;
import com.android.toplist.io.model.GetBrandInfoResponse;
import com.android.toplist.io.model.GetBrandListResponse;
import com.android.toplist.io.model.GetCollectedByOthersResponse;
import com.android.toplist.io.model.GetDestResponse;
import com.android.toplist.io.model.GetFansCareListResponse;
import com.android.toplist.io.model.GetFavorListResponse;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.util.Logger;

/**
 * Each private method makes one call through mHelper and reports its response to the given
 * ResultReceiver. Code 2 means the response was null or ret was nonzero; code 1 covers every other
 * case. A null receiver still makes the call, but its result goes nowhere.
 */
public class IOService extends Service {

    /**
     * Every method calls this without a null check, so it must be set before any request method
     * runs.
     */
    private IOServiceHelper mHelper;

    /**
     * 取得广告列表内容
     *
     * @param receiver
     */
    private void getADList( ResultReceiver receiver) {
        GetAdListResponse response = mHelper.getAdList();
        if (response != null) {
            Logger.e("IOService", "-----response--ret--" + response.ret);
            if (response.mAdList != null) {
                Logger.e("IOService", "-----response--size--" + response.mAdList.size());
            }
        }
        // Branch order matters here. A ret of 0 with totalnum of 0 is caught before the list
        // branch, so any ads that came back are not sent. Example: ret 0, totalnum 0, three ads
        // gives code 1 with Bundle.EMPTY.
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if(response.ret == 0 && response.totalnum == 0L){
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.mAdList != null) {
                Logger.e("IOService", "--response.mAdList.size--" + response.mAdList.size());
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_ADLIST_DATA",
                        response.mAdList);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * 取得目的地列表内容
     * 
     * @param receiver
     */
    private void getDest(int page, int pageSize, ResultReceiver receiver) {
        // The null test must come first, because every later branch reads fields of response.
        GetDestResponse response = mHelper.getDest(page, pageSize);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if(response.ret == 0 && response.destDataBean == null){
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.destDataBean != null) {
                Logger.e("IOService", "---response.destDataBean---size=" + response.destDataBean.size()+"---name="+response.destDataBean.get(0).name);
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA",
                        response.destDataBean);
                receiver.send(1, bundle);
            }
        }
    }


    /**
     * 获取最新榜单
     *
     * @param receiver
     */
    private void getBulletin(String uid, String rvalue, ResultReceiver receiver,
                             int page, int pageSize) {
        GetAdListResponse response = mHelper
                .getBulletin(uid, rvalue, page, pageSize);
        // Error bundles carry EXTRA_ERROR and EXTRA_ERROR_MSG. Success bundles repeat both keys
        // beside their data. A success with nothing to show sends Bundle.EMPTY, so receivers must
        // accept code 1 with no extras at all.
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if(response.ret == 0 && response.mAdList == null){
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.mAdList != null) {
                // A present but empty list is reported the same way as a null list. rvalue and
                // reqtime reach the receiver only with a non-empty page.
                if (response.mAdList.size() == 0) {
                    receiver.send(1, Bundle.EMPTY);
                } else {
                    Bundle bundle = new Bundle();
                    // The receiver gets rvalue back as a long, while this method takes it in as a
                    // String, so callers convert between the two.
                    bundle.putLong("com.android.toplist.extra.RV", response.rvalue);
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putString("com.android.toplist.extra.EXTRA_BULLETIN_REG_TIME", response.reqtime);
                    bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_BULLETIN_DATA",
                            response.mAdList);
                    receiver.send(1, bundle);
                }
            }
        }
    }

    /**
     * 清空通知
     *
     * @param receiver
     */
    private void clearNoticeCount(String uid, String type, String ver, ResultReceiver receiver) {
        // No data field is checked here. Any ret of 0 counts as success and always sends a full
        // bundle.
        ClearNoticeCountResponse response = mHelper.clearNoticeCount(uid, type, ver);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                // The key named EXTRA_MSG_CLEAR_COUNT holds response.reqtime, which is a String,
                // not a count.
                bundle.putString("com.android.toplist.extra.EXTRA_MSG_CLEAR_COUNT", response.reqtime);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * 取得收藏好友或boss
     *
     * @param receiver
     */
    private void getBrandFavorList(String uid, String ver, int page, int pagesize, String sort, String lang, String rec_lang,
                                   ResultReceiver receiver) {
        GetFavorListResponse response = mHelper
                .getBrandFavorList(uid, ver, page, pagesize, sort, lang, rec_lang);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.destDataBean == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.destDataBean != null) {
                // Either a totalnum of 0 or an empty list gives Bundle.EMPTY, even if the other
                // one shows items.
                if (response.totalnum == 0L || response.destDataBean.size() == 0) {
                    receiver.send(1, Bundle.EMPTY);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    // This key is shared with getDest, and EXTRA_USER_FAVOR_COUNT is shared with
                    // collectItem. A receiver used for more than one of these requests must know
                    // which request it made.
                    bundle.putParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA",
                            response.destDataBean);
                    bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT", response.totalnum);
                    receiver.send(1, bundle);
                }
            }
        }
    }


    /**
     * 获取个人BOSS信息
     *
     * @param receiver
     */
    private void getBrandInfo(String item_id, ResultReceiver receiver) {
        // A single brand is returned as one Parcelable, not a list. A null brandInfo with ret 0 is
        // still code 1.
        GetBrandInfoResponse response = mHelper.getBrandInfo(item_id);
        if (response != null) {
            Logger.e("IOService", "----getFansList-----" + response.ret);
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.brandInfo == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.brandInfo != null) {
                Logger.e("IOService", "---brand---brandInfo=" + response.brandInfo.name);
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.extra.EXTRA_BRAND_INFO_DATA",
                        response.brandInfo);
                receiver.send(1, bundle);
            }
        }
    }


    /**
     * 提交收藏
     *
     * @param uid
     * @param ver
     * @param collect
     * @param receiver
     */
    private void collectItem(String item_id, String uid, String ver, boolean collect,
                             ResultReceiver receiver) {
        // The collect flag goes to the helper unchanged. Its count fields are reported only when
        // collectNumBean is present.
        CollectResponse response = mHelper.CollectItem(item_id, uid, ver, collect);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.collectNumBean == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.collectNumBean != null) {
                Logger.e("IOService", "---getFavorList---mTotalNum=" + response.collectNumBean.mUserFavorCount);
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                // All three counters are put as longs, so receivers must read them with getLong.
                bundle.putLong("com.android.toplist.extra.EXTRA_USER_FAVOR_COUNT",
                        response.collectNumBean.mUserFavorCount);
                bundle.putLong("com.android.toplist.extra.EXTRA_ITEM_FAVOR_COUNT",
                        response.collectNumBean.mItemFavorCount);
                bundle.putLong("com.android.toplist.extra.EXTRA_COLLECT_ACTION_TYPE",
                        response.collectNumBean.mCollectActionType);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * 获取V申请情况
     *
     * @param receiver
     */
    private void getApplyVInfo(String uid, String ver, ResultReceiver receiver) {
        // A null applyVDataBean with ret 0 gives code 1 with no extras. Otherwise the whole bean
        // travels as one Parcelable.
        ApplyVResponse response = mHelper.getApplyVInfo(uid, ver);
        if (response != null) {
            Logger.e("IOService", "----applyVOp-----" + response.ret);
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.applyVDataBean == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.applyVDataBean != null) {
                Logger.e("IOService",
                        "---applyVDataBean---apply_result=" + response.applyVDataBean.mApplyResult);
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.extra.EXTRA_APPLY_V_DATA",
                        response.applyVDataBean);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * 获取分类收藏信息
     *
     * @param receiver
     */
    private void getBestTypeList(String uid, String ver, ResultReceiver receiver) {
        GetBestTypeListResponse response = mHelper.getBestTypeList(uid, ver);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && (response.bestTypeList == null
                    || response.bestTypeList.size() == 0)) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.bestTypeList != null
                    && response.bestTypeList.size() != 0) {
                Logger.e("IOService",
                        "---bestTypeList---size=" + response.bestTypeList.size());
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_BEST_TYPE_LIST_DATA",
                        response.bestTypeList);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * 查询关注列表
     */
    private void getCareList(String uid, String ver, ResultReceiver receiver, String type, int page, int pageSize) {
        // The helper takes type before ver, while this method receives ver before type. Keep that
        // order when editing either call.
        GetFansCareListResponse response = mHelper.getCareList(uid, type, ver, page, pageSize);
        if (response != null) {
            Logger.e("IOService", "----getCareList-----" + response.ret);
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.mFansCareList == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.mFansCareList != null) {
                // An empty list becomes Bundle.EMPTY here, unlike getCareFansListByNameInfo, which
                // sends the empty list inside a full bundle.
                if (response.mFansCareList.size() == 0) {
                    receiver.send(1, Bundle.EMPTY);
                } else {
                    Logger.e("IOService", "---getCareList---size=" + response.mFansCareList.size());
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA",
                            response.mFansCareList);
                    receiver.send(1, bundle);
                }
            }
        }
    }

    /**
     * 查询关注列表ByName
     */
    private void getCareFansListByNameInfo(String uid, ResultReceiver receiver, String rec_lang, String ver) {
        GetFansCareListResponse response = mHelper.getCareFansListByNameInfoList(uid, rec_lang, ver);
        if (response != null) {
            Logger.e("IOService", "----getCareFansListByNameInfo-----" + response.ret);
        }
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.mFansCareList == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.mFansCareList != null) {
                // Even an empty list is put in the bundle, so receivers may read
                // EXTRA_FANS_CARES_LIST_DATA with zero items.
                Logger.e("IOService", "---getFansList---size=" + response.mFansCareList.size());
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA",
                        response.mFansCareList);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * 我的boss被收藏
     *
     * @param uid
     * @param ver
     * @param receiver
     * @param page
     * @param pageSize
     */
    private void getCollectedByOthers(String uid, String ver, int page,
                                      int pageSize, ResultReceiver receiver) {
        GetCollectedByOthersResponse response = mHelper
                .getCollectedByOthersResponse(uid, ver, page, pageSize);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && (response.collectByOthersBean == null
                    || response.collectByOthersBean.size() == 0)) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.collectByOthersBean != null
                    || response.collectByOthersBean.size() == 0) {
                if (response.curnum == 0L) {
                    receiver.send(1, Bundle.EMPTY);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                    bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_COLLECTED_BY_OTHERS_DATA",
                            response.collectByOthersBean);
                    receiver.send(1, bundle);
                }
            }
        }
    }

    private void getBrandList( ResultReceiver receiver) {
        GetBrandListResponse response = mHelper.getBrandList();
        // An empty but non-null brandList still reaches the save and the send below.
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.brandList == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0 && response.brandList != null) {
                // The brand list is cached only inside the receiver check, so a call with a null
                // receiver sends nothing and writes nothing. When it runs, the save finishes
                // before send, so the receiver is told only after the provider holds the new list.
                // It uses TopListApplication.appContext, not this service, as the context.
                Logger.e("IOService", "---getFansList---size=" + response.brandList.size());

                // cache the brand list in the local provider
                new TopListProviderHelper().saveBrandList(TopListApplication.appContext, response.brandList, false, 1);

                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelableArrayList("com.android.toplist.extra.EXTRA_BRAND_LIST_DATA", response.brandList);
                receiver.send(1, bundle);
            }
        }
    }
}
