/*
 * A network interceptor that runs the request, then serializes the response body with Gson and
 * parses it as JSON. If the body's "code" is neither 0 nor -1, it opens InterceptorActivity with
 * the HTTP status, the path, the x-tt-logid header, the message and the code. A CronetIOException
 * with a non-zero status code also opens the activity, carrying only the status and the path.
 * Every path returns the same lazily produced response.
 */
package jaldalix.common.host

import android.content.Context
import android.content.Intent
import android.util.Log

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.ttgame.tob.common.host.framework.FrameworkInit
import com.bytedance.ttgame.tob.common.host.main.debug.InterceptorActivity
import com.google.gson.Gson

import java.io.Serializable

import org.json.JSONObject

class DebugModeInterceptor : Interceptor {

    private val TAG = "DebugModeInterceptor"

    /**
     * Using lazy means the application context is fetched at the first intercept, not when the
     * interceptor is constructed.
     */
    private val appContextLazy = lazy {
        FrameworkInit.getApp().applicationContext
    }

    private fun getAppContext(): Context? {
        return appContextLazy.value
    }

    override fun intercept(chain: Interceptor.Chain?): SsResponse<*>? {
        // Once proceed succeeds, every later .value read returns that same response instead of
        // sending the request again.
        val lazyResponse = lazy {
            chain?.proceed(chain.request())
        }
        // This starts as true. Each branch that finds nothing to report clears it, so only the
        // reporting branches launch the activity.
        var hasException = true
        val intent = Intent(getAppContext(), InterceptorActivity::class.java)
        try {
            try {
                // For example, a body of {"code":0} reports nothing. A body of
                // {"code":1001,"message":"x"} launches the activity with code 1001 and msg "x".
                val jsonStr = Gson().toJson(lazyResponse.value?.body())
                //解析 response
                val jsonObject = JSONObject(jsonStr)
                if (jsonObject.has("code") && jsonObject.getInt("code") != 0 && jsonObject.getInt("code") != -1) {
                    Log.e(TAG, "path:" + chain?.request()?.path + " status_code:" + lazyResponse.value?.code())
                    intent.putExtra("status_code", lazyResponse.value?.code() as Serializable?)
                    intent.putExtra("path", chain?.request()?.path)
                    if (jsonObject.has("code") && jsonObject.getInt("code") != 0) {
                        if (lazyResponse.value?.headers()?.isNullOrEmpty() == false) {
                            val headers = lazyResponse.value!!.headers()
                            for (header in headers) {
                                // Headers are matched on their string form, ignoring case. The
                                // first match is stored whole under "logid".
                                if (header.toString().contains("x-tt-logid", true)) {
                                    intent.putExtra("logid", header.toString())
                                    break
                                }
                            }
                        }
                        if (jsonObject.has("message")) {
                            intent.putExtra("msg", jsonObject.getString("message"))
                        }
                        intent.putExtra("code", jsonObject.getInt("code"))
                    } else {
                        hasException = false
                    }
                } else {
                    hasException = false
                }
            } catch (ignore: Exception) {
                return lazyResponse.value
            }
        } catch (e: CronetIOException) {
            // A status code of 0 does not launch the activity.
            if (e.statusCode != 0) {
                Log.e(TAG, "path:" + chain?.request()?.path + " status_code:" + e.statusCode)
                intent.putExtra("status_code", e.statusCode)
                intent.putExtra("path", chain?.request()?.path)
            } else {
                hasException = false
            }
        }

        if (hasException) {
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            getAppContext()?.startActivity(intent)
        }

        return lazyResponse.value
    }
}
