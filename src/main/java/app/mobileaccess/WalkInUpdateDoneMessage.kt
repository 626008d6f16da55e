package app.mobileaccess

/**
 * Callable object returning a constant message about the walk-in update finishing.
 */
object WalkInUpdateDoneMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID .updateMobileAccessActivation() done for TYPE_WALK_IN. Triggering updateEndpoint and waiting for key"
}
