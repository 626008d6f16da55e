/*
 * Function object whose text is rebuilt on each call from the owner's current userLevel, followed
 * by " - changed".
 */
package app.ui

class ChangedLabelMessage(private val owner: FindCarFragment) : () -> Any? {
    override fun invoke() = "${owner.userLevel} - changed"
}
