/*
 * Zero-argument function that builds a log text from the referenced file's name; the reference
 * must be non-null at invoke time or !! throws.
 */
package app.ui

import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ImageResultMessage(
  private val imageFile: Ref.ObjectRef<File?>,
) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return "image file result >>> " + this.imageFile.element!!.name
  }
}
