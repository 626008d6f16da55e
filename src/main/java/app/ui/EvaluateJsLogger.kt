/*
 * Builds a lazy log message that appends the given text to a fixed prefix.
 */
package app.ui

class EvaluateJsLogger(val message: String) : () -> Any {
  override fun invoke(): Any {
    return "Evaluate js done ${message}"
  }
}
