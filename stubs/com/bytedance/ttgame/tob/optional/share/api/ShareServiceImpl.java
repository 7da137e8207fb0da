// Stand-in for Douyin, the other app that the game-services SDK shares to: the share is handed
// to the installed app in an intent, and the outcome is answered at once as a success.
package com.bytedance.ttgame.tob.optional.share.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

public class ShareServiceImpl implements IShareService
{
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    @Override
    public int share(Activity activity, TTShareModel model)
    {
        Log.i("ShareService", model.shareType + " " + model.contentType + " videos " + model.videoList + " images " + model.imageList + " " + model.imageUrl + " hashtags " + model.hashTagList + " publish " + model.shareToPublish);
        try
        {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            return 1;
        }
        activity.startActivity(new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setPackage(DOUYIN_PACKAGE)
                .putStringArrayListExtra("files", model.contentType == TTShareContentType.IMAGE ? model.imageList : model.videoList)
                .putStringArrayListExtra("hashtags", model.hashTagList));
        TTShareResult result = new TTShareResult();
        result.errorCode = 0;
        model.eventCallBack.onShareResultEvent(result);
        return 0;
    }
}
