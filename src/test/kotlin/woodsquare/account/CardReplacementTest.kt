/*
 * Walks the access-card replacement request as a user would: sign in, open My Profile from the
 * drawer, open the request form, submit without a remark, then submit with one. It checks the
 * contact number shown, then the required-remark error with no request sent, and finally the
 * request number shown with the form hidden.
 */
package woodsquare.account

import android.content.Intent
import android.view.View
import app.ui.ProfileFragment
import app.ui.RequestReplacementFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Request an access-card replacement from My Profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CardReplacementTest : AccountScreens() {

    @Test
    fun remarkIsRequiredThenTheRequestNumberShows() {
        // Signs in and stores the session before MainActivity is built.
        loggedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(App.instance, MainActivity::class.java)).setup().get()
        idle()
        main.tapDrawer(main.getString(R.string.profile))
        // Fragment transactions and network answers arrive asynchronously, so the test waits for
        // the fragment's view instead of idling once.
        until("the profile") { find<ProfileFragment>(main)?.view != null }
        find<ProfileFragment>(main)!!.viewBinding.tvDetail.performClick()
        until("the request form") { find<RequestReplacementFragment>(main)?.view != null }
        val form = find<RequestReplacementFragment>(main)!!.viewBinding
        // The contact the request sends is the account's contact number.
        assertEquals("91234567", form.tvLabel2.text.toString())

        // tvLabel4 submits the form; with the remark empty it must show the error and send no
        // service request.
        form.tvLabel4.performClick()
        idle()
        assertEquals(String.format(main.getString(R.string.error_required), "Remark"), form.textInput.error?.toString())
        assertFalse(backend.requestLog.any { it.contains("/service-requests") })

        form.textInput.setText("Card lost at the lobby")
        form.tvLabel4.performClick()
        // The answer comes after a network round trip, so the test waits for buttonLayout to
        // appear.
        until("the request number") { form.buttonLayout.visibility == View.VISIBLE }
        // The request number shown must start with "SR".
        assertTrue(form.tvLabel3.text.toString().startsWith("SR"))
        assertEquals(View.GONE, form.formLayout.visibility)
    }
}
