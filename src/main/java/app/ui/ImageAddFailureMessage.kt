/*
 * Supplies a fixed image-add failure text when invoked as a no-argument function.
 */
package app.ui

object ImageAddFailureMessage : Function0<Any> {
    override fun invoke(): Any {
        return "Failed to add image!!"
    }
}
