/*
 * Handles taps on menu categories in the main activity: it first unchecks the bottom navigation
 * item for the current tab, then opens the screen whose name matches the tapped category.
 * Unchecking relies on the shared tab index and on a card type read from shared preferences, which
 * are created on first use. The tab index is then reset to -1 and the screen key set to the menu
 * bar, so every fragment opened afterwards carries that key. Profile opens without touching the
 * fragment stack, while help, terms and privacy clear the stack first and then load a web page.
 */
package app.update

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import app.ui.ProfileFragment
import app.ui.WebViewFragment
import app.session.SessionPreferences
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.view.MainActivity
import java.util.Calendar

class CategoryClickListener(private val activity: MainActivity) : ItemActionListener {

    override fun onBindImage(view: ImageView, data: String?) {}

    override fun onItemClick(view: View, objects: Any, position: Int) {
        activity.resetStatusBar()

        // -1 marks that no tab is selected, which is the value set below, so there is nothing to
        // uncheck.
        if (MainActivity.currentTabIndex != -1) {
            // The preferences are created lazily from the application instance, and the !! throws
            // if that instance is not set yet.
            if (SessionPreferences.preferences == null) {
                val globalContext = App.instance
                SessionPreferences.preferences =
                    globalContext!!.getSharedPreferences("MBFC_" + "NEW", Context.MODE_PRIVATE)
            }
            val preferences = SessionPreferences.preferences
            // A missing card type reads as an empty string, which cannot contain VISITOR, so such
            // users take the plain branch.
            if (preferences!!.getString(
                    "SessionStore.MOBILE_ACCESS_CARD_TYPE",
                    ""
                ).contains("VISITOR")
            ) {
                // For visitor cards, tab position 3 is unchecked as menu item 2
                if (MainActivity.currentTabIndex == 3) {
                    MainActivity.currentTabIndex = 2
                    activity.binding.toolbar.bottomNavigation.menu.getItem(
                        MainActivity.currentTabIndex
                    ).isChecked = false
                } else {
                    activity.binding.toolbar.bottomNavigation.menu.getItem(
                        MainActivity.currentTabIndex
                    ).isChecked = false
                }
            } else {
                activity.binding.toolbar.bottomNavigation.menu.getItem(
                    MainActivity.currentTabIndex
                ).isChecked = false
            }
        }
        // This reset has to happen before any fragment is built, because each newInstance call
        // reads currentScreenKey.
        MainActivity.currentTabIndex = -1
        activity.currentScreenKey = Constants.TAB_NAME.TAB_MENU_BAR.name

        // This cast throws ClassCastException if the clicked object is not a Category.
        val category = objects as Category
        // Names are compared with localized string resources, so matching follows the current
        // locale, and a name that matches none gets only the tab reset above.
        if (category.name == activity.getString(R.string.profile)) {
            activity.showFragment(
                ProfileFragment.newInstance(activity.currentScreenKey), false, true
            )

        } else if (category.name == activity.getString(R.string.help_support)) {
            activity.clearFragmentStack()

            // Adding the current time in milliseconds as ts makes each requested URL different.
            activity.showFragment(
                WebViewFragment.newInstance(
                    activity.currentScreenKey,
                    java.lang.String.format(
                        "https://portal.example/site/contact.html?ts=%s",
                        Calendar.getInstance().timeInMillis.toString()
                    ),
                    activity.getString(R.string.help_support),
                    false
                ), false, true
            )
        } else if (category.name == activity.getString(R.string.t_and_c)) {
            activity.clearFragmentStack()

            activity.showFragment(
                WebViewFragment.newInstance(
                    activity.currentScreenKey, java.lang.String.format(
                        "https://portal.example/site/terms.html?ts=%s",
                        Calendar.getInstance().timeInMillis.toString()
                    ), activity.getString(R.string.t_and_c), false
                ), false, true
            )
        } else if (category.name == activity.getString(R.string.privacy_policy)) {
            activity.clearFragmentStack()
            // Unlike the other pages, privacy replaces the content of R.id.recyclerView instead of
            // calling showFragment.
            activity.replaceFragment(
                WebViewFragment.newInstance(
                    activity.currentScreenKey,
                    java.lang.String.format(
                        "https://portal.example/site/privacy.html?ts=%s",
                        Calendar.getInstance().timeInMillis.toString()
                    ), activity.getString(R.string.privacy_policy), false
                ), R.id.recyclerView, activity.currentScreenKey
            )
        } else if (category.name == activity.getString(R.string.menu_parking)) {
        }
    }
}
