package com.android.toplist.io.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.ResultReceiver;
import com.android.toplist.bean.PostSharePicBean;
import com.android.toplist.io.model.CompleteInfoResponse;
import com.android.toplist.io.model.GetFavorItemResponse;
import com.android.toplist.io.model.PostIWantResponse;
import com.android.toplist.io.model.RegistResponse;
import com.android.toplist.io.model.RemoveCommentResponse;
import com.android.toplist.io.model.StandardResponse;
import com.android.toplist.io.model.SubmitregResponse;
import com.android.toplist.io.model.UpdateUserNameResponse;
import com.android.toplist.util.Logger;
import java.util.ArrayList;

/**
 * Started-only service that runs each request through an IOServiceHelper call and reports the
 * outcome to an optional ResultReceiver. Every request method uses the same codes: 1 for success
 * and 2 for failure. When extras are present they carry the server's errcode and msg.
 */
public class IOService extends Service {

    private volatile ServiceHandler mNormalServiceHandler;

    private volatile ServiceHandler mLocBrandServiceHandler;

    /**
     * Both loopers are volatile, as are the two handlers, so threads other than the one running
     * onCreate see the values assigned there.
     */
    private volatile Looper mServiceLooper,mLocBrandServiceLooper;


    /**
     * Created in onCreate, so no request method may run before onCreate has returned.
     */
    private IOServiceHelper mHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("IOService", "oncreate");
        // Uses the application context, which outlives this service, rather than the service
        // instance itself.
        mHelper = new IOServiceHelper(getApplicationContext());
        // Separate worker threads for normal requests and location/brand requests
        HandlerThread thread = new HandlerThread("IntentService[Normal]",
                Process.THREAD_PRIORITY_LOWEST);
        // The thread must be started before getLooper(). On a thread that is not alive,
        // getLooper() returns null and the handler below could not be built.
        thread.start();

        // getLooper() blocks until the new thread has prepared its looper, so the value is never
        // null here.
        mServiceLooper = thread.getLooper();
        mNormalServiceHandler = new ServiceHandler(this, mServiceLooper);

        HandlerThread loc_thread = new HandlerThread("IntentService[LocBrand]",
                Process.THREAD_PRIORITY_LOWEST);
        loc_thread.start();

        // Uses a second looper so requests sent to this handler queue apart from those on the
        // normal thread.
        mLocBrandServiceLooper = loc_thread.getLooper();
        mLocBrandServiceHandler = new ServiceHandler(this, mLocBrandServiceLooper);
    }

    /**
     * Every request method below follows the same pattern. It calls the helper and uses its result
     * directly, so the calling thread waits until the helper returns. A null receiver means the
     * result is dropped without notice.
     */
    private void removeGroupItem(String groupId, String userId, String itemId,
            ResultReceiver receiver) {
        StandardResponse res = mHelper.removeGroupItem(groupId, userId, itemId);
        if (receiver != null) {
            // A null response is reported as failure with an empty bundle. Receivers must not
            // assume the error extras are present on code 2.
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                // Any nonzero ret counts as failure, whatever errcode says. errcode and msg are
                // still copied on success.
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---removeGroupItem---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(1, bundle);
                }
            }
        }
    }

    /**
     * The success bundle includes the returned item only when destDataBean is non-null.
     */
    private void postGroupShareItem(String groupId, String userId, String content,
            String cameraInfo, String latitude, String logitude, String address,
            String mediamsg, String url, Uri uri,
            String extra, String thumbUrl, ResultReceiver receiver) {
        GetFavorItemResponse response = mHelper.postGroupShareItem(groupId, userId, content,
                cameraInfo, latitude,logitude,
                address, mediamsg,
                url, uri, extra,
                thumbUrl);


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
            }else if (response.ret == 0 && response.destDataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA", response.destDataBean);
                receiver.send(1, bundle);
            }
        }
    }

    private void postIWantItem(String userid, String url,
            String content,String labelName, String labelId, ResultReceiver receiver) {
        // The helper takes url before userid, which is the reverse of this method's parameter
        // order.
        PostIWantResponse response = mHelper.postIWantItem(url, userid,
                content,labelName,labelId );
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if(response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * address is passed to the helper right after content, ahead of cameraInfo, unlike the
     * parameter order here.
     */
    private void postSharePic(String userId, String groupId, String content, long cameraInfo,
            ResultReceiver receiver,String address, ArrayList<PostSharePicBean> arrayList) {
        GetFavorItemResponse response = mHelper.postSharePic(userId, groupId, content, address,
                cameraInfo, arrayList);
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
            }else if (response.ret == 0 && response.destDataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA", response.destDataBean);
                receiver.send(1, bundle);
            }
        }
    }


    /**
     * On success with a data bean, the bean goes under the ACTION_REGIST_DATA_BEAN key together
     * with errcode and msg.
     */
    private void regist(int channel, String userId, String registType,
            String nickName, String icon,
            String sex, String age, String qq, String wechat, String w_bei, String loginSign, ResultReceiver receiver) {
        RegistResponse response = mHelper.regist(channel, userId, registType,
                nickName, icon,
                sex, age, qq, wechat, w_bei, loginSign);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.dataBean == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            }else if (response.ret == 0 && response.dataBean != null) {
                Logger.e("IOService", "--response.dataBean.favorCount--" +response.dataBean.favorCount );
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.extra.ACTION_REGIST_DATA_BEAN", response.dataBean);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * The helper receives userId, password and email in that order. Results follow the shared 1/2
     * pattern with no payload beyond errcode and msg.
     */
    private void removeComment(String userId, String password,
            String email, ResultReceiver receiver) {
        RemoveCommentResponse response = mHelper.removeComment(userId, password, email);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if(response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(1, bundle);
            }
        }
    }



    private void reportItem(String userId, String itemId,
            String broadcastId, ResultReceiver receiver) {
        StandardResponse res = mHelper.reportItem(userId, itemId, broadcastId);
        if (receiver != null) {
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(1, bundle);
                }
            }
        }
    }

    private void resetCheckCode(String email, String accout,
            String verifyCode, ResultReceiver receiver) {
        StandardResponse res = mHelper.resetCheckCode(email, accout, verifyCode);
        if (receiver != null) {
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(1, bundle);
                }
            }
        }
    }

    /**
     * On success this also returns the response's data string under EXTRA_VERIFY_CODE. It may be
     * null if the server sent none.
     */
    private void resetPwd(String email, String accout, ResultReceiver receiver) {
        StandardResponse res = mHelper.resetPwd(email, accout);
        if (receiver != null) {
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    bundle.putString("com.android.toplist.extra.EXTRA_VERIFY_CODE", res.data);
                    receiver.send(1, bundle);
                }
            }
        }
    }


    private void setGroupItemBest(String groupId, String userId, String itemId,
            String status, ResultReceiver receiver) {
        StandardResponse res = mHelper.setGroupItemBest(groupId, userId, itemId, status);
        if (receiver != null) {
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---setGroupItemBest---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(1, bundle);
                }
            }
        }
    }



    private void signOut(String userId, String groupId, ResultReceiver receiver) {
        StandardResponse res = mHelper.signOut(userId, groupId);
        if (receiver != null) {
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---signOut---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(1, bundle);
                }
            }
        }
    }

    /**
     * Shares the EXTRA_SUBMIT_REG_DATA key with submitReg, so a receiver reading that key cannot
     * tell which request produced it.
     */
    private void submitPwd(String email, String userpwd, String verifyCode, ResultReceiver receiver) {
        SubmitregResponse response = mHelper.submitPwd(email, userpwd, verifyCode);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if(response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                // response.data is put as is. A null value still creates the key, and reading it
                // yields null.
                bundle.putParcelable("com.android.toplist.EXTRA_SUBMIT_REG_DATA", response.data);
                receiver.send(1, bundle);
            }
        }
    }

    private void submitReg(String email,String password, String userName, ResultReceiver receiver) {
        SubmitregResponse response = mHelper.submitReg(email,password, userName);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if(response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_SUBMIT_REG_DATA", response.data);
                receiver.send(1, bundle);
            }
        }
    }


    /**
     * On success the returned data goes under EXTRA_USER_INFO_DATA. Both a String URL and a Uri
     * for the icon are forwarded unchanged to the helper.
     */
    private void submitUserInfo(String userName, String userId, String iconUrl,String province, Uri icon, ResultReceiver receiver) {
        CompleteInfoResponse completeinfo = mHelper.submitUserInfo(userName, userId, iconUrl, province, icon);
        if (receiver != null) {
            if (completeinfo == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if(completeinfo.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", completeinfo.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", completeinfo.msg);
                receiver.send(2, bundle);
            } else if (completeinfo.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", completeinfo.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", completeinfo.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_USER_INFO_DATA", completeinfo.data);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * Follows the shared pattern with no payload beyond errcode and msg.
     */
    private void updatePushID(String userId, String pushId, String environment, ResultReceiver receiver) {
        StandardResponse res = mHelper.updatePushID(userId, pushId, environment);
        if (receiver != null) {
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(1, bundle);
                }
            }
        }
    }


    private void updateUserName(String userId, String userName, ResultReceiver receiver) {
        UpdateUserNameResponse response = mHelper.updateUserName(userId,userName);
        if (receiver != null) {
            if (response == null) {
                receiver.send(2, Bundle.EMPTY);
            } else if (response.ret == 0 && response.userInfoBean == null) {
                receiver.send(1, Bundle.EMPTY);
            } else if (response.ret != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                receiver.send(2, bundle);
            } else if (response.ret == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.android.toplist.EXTRA_ERROR", response.errcode);
                bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", response.msg);
                bundle.putParcelable("com.android.toplist.EXTRA_UPDATE_USER_NAME_DATA", response.userInfoBean);
                receiver.send(1, bundle);
            }
        }
    }

    /**
     * Follows the shared pattern. The receiver gets only errcode and msg.
     */
    private void uploadEventStat(String token, String action, String path, ResultReceiver receiver) {
        StandardResponse res = mHelper.uploadEventStat(token, action, path);
        if (receiver != null) {
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---setGroupItemBest---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(1, bundle);
                }
            }
        }
    }

    /**
     * ts and shareChannel are primitives and are forwarded unchanged. There is no null case for
     * them, and zero is passed through as given.
     */
    private void uploadShareStat(String token, String itemidl, String itemType, long ts, int shareChannel, ResultReceiver receiver) {
        StandardResponse res = mHelper.uploadShareStat(token, itemidl, itemType, ts, shareChannel);
        if (receiver != null) {
            if (res == null) {
                receiver.send(2, Bundle.EMPTY);
            } else {
                if (res.ret != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(2, bundle);
                } else if (res.ret == 0) {
                    Logger.e("IOService", "---setGroupItemBest---ERROR_CODE_SUCCESS");
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.android.toplist.EXTRA_ERROR", res.errcode);
                    bundle.putString("com.android.toplist.EXTRA_ERROR_MSG", res.msg);
                    receiver.send(1, bundle);
                }
            }
        }
    }


    /**
     * Returning null means clients cannot bind to this service. It is reached only through
     * startService-style intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // quit() drops any messages still queued on each looper without handling them. Requests
        // pending at destroy time therefore never reach their receivers.
        mServiceLooper.quit();
        mLocBrandServiceLooper.quit();
    }

}
