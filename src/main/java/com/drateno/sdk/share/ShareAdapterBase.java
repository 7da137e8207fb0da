/*
 * The abstract calls that a channel's share and record support answers. In the tests the host
 * calls onApplicationCreate, then onActivityCreate, then initRecord with a JSON config before
 * recording. startRecord, stopRecord and showRecord then drive a capture and its share dialog, and
 * outcomes reach the game as messages rather than return values.
 */
package com.drateno.sdk.share;

import android.app.Activity;
import android.app.Application;

import com.drateno.sdk.share.callback.Yodo1ShareCallback;
import com.drateno.sdk.share.constants.Yodo1SNSType;
import com.drateno.sdk.share.entry.ChannelShareInfo;

/**
 * A channel's sharing and screen recording, as the game and the SDK core call it.
 */
public abstract class ShareAdapterBase
{
    public abstract void onApplicationCreate(Application application);

    public abstract void onActivityCreate(Activity activity);

    public abstract void shareTo(Activity activity, Yodo1SNSType sns, ChannelShareInfo shareInfo, Yodo1ShareCallback callback);

    public abstract void initRecord(Activity activity, String config);

    public abstract boolean isRecordSupport(Activity activity);

    public abstract boolean isRecording(Activity activity);

    public abstract void startRecord(Activity activity);

    public abstract void stopRecord(Activity activity);

    public abstract void showRecord(Activity activity);

    public abstract void setRecordType(Activity activity, int type);

    /**
     * The chaoshendy adapter answers "chaoshendy".
     */
    public abstract String getShareCode();
}
