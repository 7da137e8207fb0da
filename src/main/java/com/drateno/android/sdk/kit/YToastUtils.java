/*
 * Shows the given text as a short toast in the given context.
 */
package com.drateno.android.sdk.kit;

import android.content.Context;
import android.widget.Toast;

public class YToastUtils
{
    public static void showToast(Context context, String text)
    {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
