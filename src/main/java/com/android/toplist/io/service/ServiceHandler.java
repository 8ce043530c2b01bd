/*
 * Delivers queued intents to an IOService on the given looper's thread: each message's obj, cast
 * to Intent, goes to onHandleIntent, then arg1 goes to stopSelf. The service is held weakly, so
 * messages handled after it has been collected are dropped.
 */
package com.android.toplist.io.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ServiceHandler
  extends Handler
{
  private WeakReference<IOService> mReference;
  
  public ServiceHandler(IOService paramIOService, Looper paramLooper)
  {
    super(paramLooper);
    mReference = new WeakReference<IOService>(paramIOService);
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    IOService localIOService = mReference.get();
    if (localIOService != null)
    {
      localIOService.onHandleIntent((Intent)paramMessage.obj);
      localIOService.stopSelf(paramMessage.arg1);
    }
  }
}
