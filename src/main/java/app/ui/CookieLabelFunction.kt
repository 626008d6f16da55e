/*
 * Zero-argument function object that returns the text "cookie " followed by cookieValue.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class CookieLabelFunction(val cookieValue: String) :
    Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any = "cookie $cookieValue"
}
