/*
 * Supplies the environment name, the debug log level and the AppLog device id for reporting.
 * getDebugLevel works out the level once and stores it in cachedDebugLevel. Config debug mode
 * gives 2. Otherwise the level is read from the first line of a file in the external files
 * directory. A missing or invalid value becomes LEVEL_NONE. isDebugEnabled builds on that level.
 * syncDidHeader sends the did to IAppLogService as a header only once, guarded by headerDidSet.
 */
package jaldalix.common.host

import android.content.Context

import com.apm.applog.AppLog
import com.bytedance.common.utility.io.IOUtils
import com.bytedance.ttgame.tob.common.host.base.api.applog.IAppLogService
import com.bytedance.ttgame.tob.common.host.base.impl.core.CommonCoreData
import com.bytedance.ttgame.tob.common.host.framework.util.AppInfoUtil
import com.bytedance.ttgame.tob.common.host.framework.util.StringUtil
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean

object ApmInsightHelper {

    // 对应 -1: 普通环境 (关闭 Logcat 日志)
    private const val LEVEL_UNKNOWN = -2
    /**
     * This value is cached when no valid level is found. Because it differs from LEVEL_UNKNOWN,
     * later calls return it without reading the file again.
     */
    private const val LEVEL_NONE = -1

    // 用于区分上报给 Apm-Insight 的 Header Key
    private const val DID_KEY = "apm_insight_did"
    // DID Header 是否已设置
    private val headerDidSet = AtomicBoolean(false)

    /**
     * 当前环境名称
     */
    fun getEnvironmentName(context: Context): String {
        if (AppInfoUtil.isLocalTest(context)) {
            return "local_test"
        }
        return "osdk"
    }

    /**
     * 通过配置判断是否打开 Logcat 日志
     */
    fun isDebugEnabled(context: Context): Boolean {
        // >= 2 为开启
        return getDebugLevel(context) >= 2 || AppInfoUtil.isLocalTest(context)
    }

    /**
     * The cache starts at LEVEL_UNKNOWN, so the first getDebugLevel call does the lookup.
     */
    private var cachedDebugLevel = LEVEL_UNKNOWN
    /**
     * 读取调试日志等级，结果会被缓存
     */
    fun getDebugLevel(context: Context): Int {
        if (cachedDebugLevel != LEVEL_UNKNOWN) {
            // read from cached level.
            return cachedDebugLevel
        }

        // first read from config
        val commonCoreData = CommonCoreData.getInstance()
        if (commonCoreData.config.debugMode) {
            cachedDebugLevel = 2
            return cachedDebugLevel
        }
        // then read from debug local file.
        var level: Int? = null
        var reader: BufferedReader? = null
        var isr: InputStreamReader? = null
        try {
            val sdDir: File? = context.getExternalFilesDir(null)
            // The file name is "jaldalix_debug" followed by the suffix taken from the
            // DebugConfigHolder state.
            val configFile =
                File(sdDir, "jaldalix_debug${DebugConfigHolder.getState().debugConfig.fileSuffix}")
            if (configFile.isFile() && configFile.exists()) {
                isr = InputStreamReader(FileInputStream(configFile))
                reader = BufferedReader(isr)
                // An empty file makes readLine return null, and non-numeric text makes toInt
                // throw. Both failures are caught below, level stays null, and LEVEL_NONE gets
                // cached.
                level = reader.readLine()!!.toInt()

                // Only 2 to 7 is kept. For example, a file containing "5" caches 5, while "9" or
                // "1" ends with -1.
                if (level < 2 || level > 7) {
                    level = null
                } else {
                    cachedDebugLevel = level
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            IOUtils.close(isr)
            IOUtils.close(reader)
        }
        if (level != null) {
            return level
        }
        // This is reached for a missing file, an out-of-range value or a failed read.
        cachedDebugLevel = LEVEL_NONE
        return cachedDebugLevel
    }

    fun syncDidHeader() {
        // The flag is set only after a non-empty did has been sent. An empty did returns early
        // without setting it, so a later call tries again.
        if (headerDidSet.get()) {
            return
        }
        val appLog: AppLog? = AppLog.getInstance("234224")
        val did: String? = appLog?.did
        if (StringUtil.isNullOrEmpty(did)) {
            return
        }
        val headerInfo: MutableMap<String, Any> = java.util.HashMap<String, Any>()
        headerInfo[DID_KEY] = did!!
        val appLogService = ServiceManager.getService(IAppLogService::class.java)
        appLogService?.setHeaderInfo(headerInfo)
        headerDidSet.set(true)
    }

    /**
     * 读取 DID，未获取到时返回空字符串
     */
    fun getDid(): String {
        val appLog: AppLog? = AppLog.getInstance("234224")
        return appLog?.did ?: ""
    }
}
