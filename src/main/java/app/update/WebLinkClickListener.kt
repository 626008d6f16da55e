/*
 * Text span that, when tapped, opens its url in a WebViewFragment tagged with the activity's
 * current screen key and animates it left to right.
 */
package app.update

import android.view.View
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.view.MainActivity
import app.ui.WebViewFragment
import android.text.style.ClickableSpan

internal class WebLinkClickListener(private val activity: MainActivity, private val url: String?, private val title: String)
    : ClickableSpan() {

    public override fun onClick(tv: View) {
        // A null url becomes an empty string, so the fragment is still created.
        activity.swapFragmentOnParent(
            WebViewFragment.newInstance(activity.currentScreenKey, url ?: "", title, true),
            activity.currentScreenKey,
            Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
        )
    }

}
