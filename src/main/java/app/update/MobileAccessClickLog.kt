/*
 * Builds a mobile-access click log line and reads the tab index when invoked.
 */
package app.update

import com.jalletia.woodsquare.view.MainActivity

internal class MobileAccessClickLog : () -> Any {
    override fun invoke(): Any {
        return ">>>MOBILEACCESS click mobile access - ${MainActivity.currentTabIndex}"
    }
}
