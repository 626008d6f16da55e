package woodsquare.account

import android.content.Intent
import android.view.View
import app.ui.FeedbackFragment
import app.ui.WebViewFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import woodsquare.TestHost

/** General feedback from a help page's feedback:// link, with its checks, through the shown fields and Submit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
@LooperMode(LooperMode.Mode.PAUSED)
class FeedbackTest : AccountScreens() {

    @Test
    fun feedbackLinkOpensTheFormWhichChecksThenSends() {
        loggedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(App.instance, MainActivity::class.java)).setup().get()
        idle()
        // A help page opened inside the current tab (as the home banner opens pages).
        main.swapFragmentOnParent(WebViewFragment.newInstance(main.currentScreenKey, "https://portal.example/site/contact.html", "Help", true), main.currentScreenKey, 0)
        until("the page") { find<WebViewFragment>(main)?.view != null }
        val web = find<WebViewFragment>(main)!!.viewBinding.webView
        // true means the client handles the link itself instead of the WebView loading it; the
        // form should open from that.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "feedback://general"))
        // Waits until the category and place adapters both have items, since later steps pick item
        // 0 from each.
        until("the form and its lists") {
            find<FeedbackFragment>(main)?.let { (it.categoryAdapter?.count ?: 0) > 0 && (it.placeAdapter?.count ?: 0) > 0 } == true
        }
        val fragment = find<FeedbackFragment>(main)!!
        val form = fragment.viewBinding
        // Name and email come filled in for the signed-in account; the email sits in etRegPhone.
        assertEquals("Alice Tan", form.etUserName.text.toString())
        assertEquals("alice.tan@jalletia.example", form.etRegPhone.text.toString())

        TestHost.tap(form.submitCardView)
        val required = main.getString(R.string.error_required)
        // The first empty submit flags category, nature of feedback and comment, each with the
        // shared required-field format.
        assertEquals(String.format(required, "category"), form.spCountry.error?.toString())
        assertEquals(String.format(required, "Nature of feedback"), form.spState.error?.toString())
        assertEquals(String.format(required, "Comment"), form.etEmail.error?.toString())

        // Each field is scrolled into view and checked to be on screen before it is filled.
        for (field in listOf(form.spCountry, form.spState, form.spTown, form.etEmail)) TestHost.reach(field)
        form.spCountry.setText(fragment.categoryAdapter!!.getItem(0))
        form.spState.setText("Complaint")
        form.etEmail.setText("The lift lobby lights flicker.")
        TestHost.tap(form.submitCardView)
        // With the other three fields filled, the second submit flags the missing place of visit.
        assertEquals(String.format(required, "Place of visit"), form.spTown.error?.toString())
        idle()
        // Even after the looper runs, no feedback POST for condo 19 has been logged.
        assertFalse(backend.requestLog.any { it.startsWith("POST /api/condos/19/feedbacks") })

        form.spTown.setText(fragment.placeAdapter!!.getItem(0))
        TestHost.tap(form.submitCardView)
        // Once the POST is answered, the form hides contentLayout and the title shows the
        // thank-you text.
        until("the thank-you") { form.contentLayout.visibility == View.GONE }
        TestHost.reach(form.tvTitle)
        assertEquals(main.getString(R.string.thank_feedback), form.tvTitle.text.toString())
        assertTrue(backend.requestLog.any { it.startsWith("POST /api/condos/19/feedbacks") })
    }
}
