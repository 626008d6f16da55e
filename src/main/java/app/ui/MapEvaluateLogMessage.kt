package app.ui

/** Logs the value a map script evaluation returned. */
class MapEvaluateLogMessage(private val value: String?) : () -> Any {
    override fun invoke(): Any = ">>>Map - evaluateJavascript result: $value"
}
