/*
 * Function object that builds its message only when invoked, appending the given text to a fixed
 * prefix.
 */
package app.ui

class JsEvaluatedMessage(private val message: String) : () -> Any {
    override fun invoke(): Any {
        return "Evaluate js done $message"
    }
}
