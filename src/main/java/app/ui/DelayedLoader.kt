package app.ui

/** Posted once the aircon-extension list is laid out: loads the requests. */
class DelayedLoader(private val fragment: AirconExtensionListFragment) : Runnable {
    override fun run() {
        fragment.loadRequests()
    }
}
