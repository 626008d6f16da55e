/*
 * Returns, on each invocation, a fixed prefix followed by the fragment's current displayText.
 */
package app.ui

class ActivateMobileAccessMessage(val fragment: MobileAccessFragment) : () -> Any {

    override fun invoke(): Any {
        return ".activateMobileAccess() " + fragment.displayText
    }
}
