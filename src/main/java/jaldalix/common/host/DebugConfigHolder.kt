/*
 * One State, made when the object is first used, holds a single mutable DebugConfig, and getState
 * always answers that same instance.
 */
package jaldalix.common.host

/**
 * The debug settings of the running app.
 */
object DebugConfigHolder {

    class DebugConfig {
        /**
         * Appended to the debug file's name; empty unless set.
         */
        var fileSuffix: String = ""
    }

    class State {
        val debugConfig = DebugConfig()
    }

    private val state = State()

    fun getState(): State = state
}
