/*
 * Ties the drawer layout to the activity and recolors the status bar as the drawer opens and
 * closes: primary dark while it is open, white once it is closed. Each callback calls super first,
 * so the toggle's own drawer handling still runs. It then clears the translucent status flag and
 * sets the flag for drawing system bar backgrounds, because statusBarColor has no effect without
 * that.
 */
package app.update

import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity

/**
 * No toolbar is passed, so the toggle is not attached to one.
 */
class MainDrawerToggle(
    private val activity: MainActivity, drawerLayout: DrawerLayout
) : ActionBarDrawerToggle(
    activity, drawerLayout, null, R.string.open, R.string.close
) {
    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)

        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)

        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color_white)
    }

}
