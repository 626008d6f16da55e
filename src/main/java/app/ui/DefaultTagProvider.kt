/*
 * A no-argument function object that always returns the fixed tag "@".
 */
package app.ui

object DefaultTagProvider : () -> Any {
    override fun invoke(): Any {
        return "@"
    }

}
