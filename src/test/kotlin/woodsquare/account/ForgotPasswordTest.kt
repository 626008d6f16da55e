/*
 * Drives the forgot-password flow from the login fragment's subtitle link under Robolectric's
 * paused looper, so every click is followed by idle() or an until() condition before its effects
 * are read. The same form instance is submitted twice, first with a malformed address and then
 * with a valid one.
 */
package woodsquare.account

import app.ui.ForgetPasswordFragment
import app.ui.LoginFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.LogInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Forgot password, from the login screen's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForgotPasswordTest : AccountScreens() {

    @Test
    fun resetMailIsRequestedAndConfirmed() {
        val logIn = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        idle()
        find<LoginFragment>(logIn)!!.viewBinding.subtitleView.performClick()
        idle()
        val form = find<ForgetPasswordFragment>(logIn)!!

        form.viewBinding.etEmail.setText("chloe.ng")
        form.viewBinding.tvSubmit.performClick()
        idle()
        assertEquals(logIn.getString(R.string.invalid_email), form.viewBinding.etEmail.error?.toString())
        // The malformed address must be stopped on the device, so no credential-change request may
        // appear in the backend's request log.
        assertFalse(backend.requestLog.any { it.contains("credential-change") })

        form.viewBinding.etEmail.setText("Chloe.Ng@jalletia.example")
        form.viewBinding.tvSubmit.performClick()
        until("the confirmation") { dialogMessage(logIn) != null }
        assertEquals(logIn.getString(R.string.msg_success_forget_password, "Chloe.Ng@jalletia.example"), dialogMessage(logIn))
        // The dialog quotes the address as typed, while the mail is looked up under its lower-case
        // form.
        assertNotNull(backend.lastMailTo("chloe.ng@jalletia.example"))
    }
}
