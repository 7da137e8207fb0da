// Stand-in for the screen-record module's capture service: a foreground service that shows the
// recording notification while it runs. There is no screen capture here; it captures nothing.
package com.bytedance.ttgame.tob.optional.screenrecord.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.optional.screenrecord.api.internal.ScreenRecordProxyService;

public class ScreenCaptureService extends Service
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        ServiceManager.getService(ScreenRecordProxyService.class).showNotification(this);
    }

    @Override
    public void onDestroy()
    {
        ServiceManager.getService(ScreenRecordProxyService.class).hideNotification(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
