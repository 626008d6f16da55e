/*
 * Zero-argument function returning the same fixed text as ImageAddFailedMessage.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal object ImageUploadErrorMessage : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return "Failed to add image!!"
  }
}
