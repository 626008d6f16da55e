package app.ui

/**
 * Builds a log line reporting that JavaScript evaluation finished, with the message appended.
 */
class JsEvaluateLog(val message: String) : Function0<String> {
    override fun invoke(): String {
        return ">>>Map - Evaluate js done " + message
    }
}
