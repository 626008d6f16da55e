/*
 * On true, logs PERMISSION_DENIED and starts FindCarFragment's permissionHelper if it is non-null;
 * on false, it only logs PERMISSION_DENIED2.
 */
package app.ui

class ToggleResultHandler(
    private val fragment: FindCarFragment
) : Function1<Boolean, Unit> {

    override operator fun invoke(status: Boolean) {
        if (status) {
            NFC_LOGGER.debug(PERMISSION_DENIED)
            fragment.permissionHelper?.start()
        } else {
            NFC_LOGGER.debug(PERMISSION_DENIED2)
        }
    }
}
