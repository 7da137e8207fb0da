/*
 * Builds ScreenCaptureService under Robolectric after creating the SDK, then checks its foreground
 * notification: the id, the media-projection type, the channel id, the title, and a registered
 * channel with the same name. Destroying the service must stop the foreground state and leave no
 * notification behind. The test also checks the format of RecordException's message.
 */
package com.bytedance.ttgame.tob.optional.screenrecord.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ServiceInfo;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.optional.screenrecord.api.RecordException;
import com.bytedance.ttgame.tob.optional.screenrecord.api.ScreenCaptureService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureNotificationTest
{
    @Test
    public void captureServiceShowsRecordingNotificationWhileItRuns()
    {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is created before the service is built, which is the order a host follows.
        GBCommonSDK.onCreate(app);
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ServiceController<ScreenCaptureService> controller = Robolectric.buildService(ScreenCaptureService.class).create();

        ScreenCaptureService service = controller.get();
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, service.getForegroundServiceType());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Record.ScreenCaptureService.Channel", notification.getChannelId());
        assertEquals("Recording the screen", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The channel is looked up by the notification's own channel id, so the channel and the
        // notification must be set up together.
        assertEquals("Recording the screen", notificationManager.getNotificationChannel(notification.getChannelId()).getName().toString());

        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(0, shadowOf(notificationManager).size());
        // captureFail carries -2001 and formats as the code followed by the message, the same
        // shape that ScreenRecordProxyServiceImpl.formatException builds.
        assertEquals("code:-2001 message:failed", new RecordException(RecordException.captureFail, "failed").formatMessage());
    }
}
