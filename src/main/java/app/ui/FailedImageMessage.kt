/*
 * A no-argument function object that always returns the fixed image-failure message text.
 */
package app.ui

object FailedImageMessage : () -> Any {
  override fun invoke(): Any {
    return "Failed to add image!!"
  }
}
