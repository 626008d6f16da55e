/*
 * Zero-argument function whose result is always the fixed image-failure text.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal object ImageAddFailedMessage : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return "Failed to add image!!"
  }
}
