/*
 * Answers the app's display label as a string, read from its application info through the package
 * manager.
 */
package com.drateno.android.sdk.kit;

import android.content.Context;

public class YAppUtils
{
    public static String getAppName(Context context)
    {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
