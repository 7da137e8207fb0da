package com.bytedance.ttgame.tob.optional.screenrecord.api.internal

import android.os.Handler
import android.os.Looper

/**
 * The handler on which the screen-record module posts its answers.
 */
class RecordHandler(looper: Looper) : Handler(looper)
