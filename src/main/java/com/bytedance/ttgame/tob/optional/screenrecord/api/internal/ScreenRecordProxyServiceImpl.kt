/*
 * Implements the screen-record proxy service by passing notification show and hide to
 * NotificationUtils, building a RecordHandler on the caller's looper, and turning a
 * RecordException into text.
 */
package com.bytedance.ttgame.tob.optional.screenrecord.api.internal

import android.content.Context
import android.os.Looper

import com.bytedance.ttgame.tob.optional.screenrecord.api.RecordException

/**
 * The ScreenRecordProxyService that ServiceManager finds by its name.
 */
class ScreenRecordProxyServiceImpl : ScreenRecordProxyService {

    override fun showNotification(context: Context) = NotificationUtils.showNotification(context)

    override fun hideNotification(context: Context) = NotificationUtils.hideNotification(context)

    override fun createRecordHandler(looper: Looper): RecordHandler = RecordHandler(looper)

    /**
     * A code of -2001 with the message "failed" renders as "code:-2001 message:failed", and a null
     * message prints as null.
     */
    override fun formatException(exception: RecordException): String =
        "code:${exception.code} message:${exception.message}"
}
