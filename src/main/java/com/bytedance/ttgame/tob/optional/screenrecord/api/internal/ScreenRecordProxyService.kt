/*
 * Declares the screen-record operations obtained as an IService: showing and hiding the recording
 * notification, creating a RecordHandler on a Looper, and turning a RecordException into text.
 */
package com.bytedance.ttgame.tob.optional.screenrecord.api.internal

import android.content.Context
import android.os.Looper

import com.bytedance.ttgame.tob.framework.service.annotation.IService
import com.bytedance.ttgame.tob.optional.screenrecord.api.RecordException

interface ScreenRecordProxyService : IService {
    fun showNotification(context: Context)
    fun hideNotification(context: Context)
    fun createRecordHandler(looper: Looper): RecordHandler
    fun formatException(exception: RecordException):String
}
