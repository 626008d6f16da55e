package woodsquare.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.CondoApi
import app.viewmodel.UserViewModel
import com.google.gson.Gson
import net.garrobex.ApiClientComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.dialog.MessageDialogFragment
import app.ui.DealsFragment
import app.ui.ForgetPasswordFragment
import app.ui.TenantFacilityFragment
import com.jalletia.woodsquare.R
import app.ui.LoginFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.view.LogInActivity
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The log-in screen's jobs: guest entry, and the form's checks before anything is sent. */
class LogInScreenTest : StartScreens() {

    /**
     * Runs only the main-looper tasks that are due now and does not advance the clock, so delayed
     * posts stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Replaces the base class's delegate, which runs posts inline and reports every thread as
     * main, with one that queues posts on the main looper and checks the real thread. Results from
     * network threads then arrive only when a test calls idle(). Must run before the click that
     * sends the request.
     */
    private fun onMainThreadCallbacks(viewModel: UserViewModel) {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        })
        val app = ApplicationProvider.getApplicationContext<App>()
        // The cast throws ClassCastException unless the app's component is an ApiClientComponent;
        // the client built here is the one that component provides.
        val client = (app.appComponent as ApiClientComponent).okHttpClient()
        val main = Handler(Looper.getMainLooper())
        // Replaces the view model's service; the !! throws if the woodsquare.api.baseUrl system
        // property is unset.
        viewModel.apiService = Retrofit.Builder()
            .baseUrl(System.getProperty("woodsquare.api.baseUrl")!!)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(client)
            .callbackExecutor { main.post(it) }
            .build().create(CondoApi::class.java)
    }

    /**
     * Idles first so that pending fragment transactions are committed. Then it searches the top
     * level and one level of child fragments, and first() throws NoSuchElementException when
     * neither holds a LoginFragment.
     */
    private fun loginFragment(activity: LogInActivity): LoginFragment {
        idle()
        val fragments = activity.supportFragmentManager.fragments
        return (fragments.filterIsInstance<LoginFragment>().firstOrNull()
            ?: fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LoginFragment>().first())
    }

    @Test
    fun guestOpensTheDealsTab() {
        val logIn = started(Robolectric.buildActivity(LogInActivity::class.java).setup()).get()
        val fragment = loginFragment(logIn)
        // The title view is the guest entry.
        fragment.viewBinding.titleView.performClick()
        idle()
        // nextStartedActivity removes the intent from the shadow's queue, so a second read would
        // give null.
        val next: Intent? = shadowOf(logIn).nextStartedActivity
        assertNotNull("guest opened nothing", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        // Starting MainActivity with the captured intent hands it whatever extras the guest path
        // put there.
        val main = started(Robolectric.buildActivity(MainActivity::class.java, next).setup()).get()
        idle()
        assertEquals(Constants.TAB_NAME.TAB_DEALS.name, main.currentScreenKey)
        assertTrue("no deals screen", main.supportFragmentManager.fragments.any { it is DealsFragment })

        // The bottom bar's tenant tab shows the tenant services.
        main.binding.toolbar.bottomNavigation.selectedItemId = R.id.tabTenant
        idle()
        assertEquals(Constants.TAB_NAME.TAB_TENANT.name, main.currentScreenKey)
        assertTrue("no tenant screen", main.supportFragmentManager.fragments.any { it is TenantFacilityFragment })
    }

    @Test
    fun logInOpensTheMainScreen() {
        val logIn = started(Robolectric.buildActivity(LogInActivity::class.java).setup()).get()
        val fragment = loginFragment(logIn)
        // On a device Retrofit (its Android platform) calls back on the main thread; on the JVM it
        // calls back on OkHttp's threads. The screen's client gets the device's behaviour here.
        onMainThreadCallbacks(fragment.viewModel)
        fragment.viewBinding.firstInput.setText("Alice.Tan@jalletia.example")
        fragment.viewBinding.secondInput!!.setText("Woodsquare#2024")
        fragment.viewBinding.footerView.performClick()
        var next: Intent? = null
        var tries = 0
        // tries is compared before it is incremented, so this loop makes at most 100 passes,
        // roughly five seconds of sleeps.
        while (next == null && tries++ < 100) {
            idle()
            next = shadowOf(logIn).nextStartedActivity
            if (next == null) Thread.sleep(50)
        }
        // The request log is put into the failure message so that a failure shows which calls did
        // reach the backend.
        assertNotNull("log-in opened nothing; backend saw ${backend.requestLog}", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(backend.requestLog.any { it.startsWith("POST /api/authentications") })
        assertTrue(backend.requestLog.any { it.startsWith("GET /api/accounts/") })
    }

    @Test
    fun forgotPasswordMailsTheUser() {
        val logIn = started(Robolectric.buildActivity(LogInActivity::class.java).setup()).get()
        // The subtitle view opens the forgotten-password screen.
        loginFragment(logIn).viewBinding.subtitleView.performClick()
        idle()
        val all = logIn.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        val forgot = all.filterIsInstance<ForgetPasswordFragment>().first()
        // getDeclaredField finds the field only if ForgetPasswordFragment itself declares it, not
        // a superclass.
        val field = ForgetPasswordFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }
        onMainThreadCallbacks(field.get(forgot) as UserViewModel)
        forgot.viewBinding.etEmail.setText("Alice.Tan@jalletia.example")
        forgot.viewBinding.tvSubmit.performClick()
        var shown = false
        var tries = 0
        while (!shown && tries++ < 100) {
            idle()
            // The confirmation dialog is hosted in the forgot screen's own child fragment manager.
            shown = forgot.childFragmentManager.fragments.any { it is MessageDialogFragment }
            if (!shown) Thread.sleep(50)
        }
        assertTrue("no confirmation; backend saw ${backend.requestLog}", shown)
        assertNotNull(backend.lastMailTo("alice.tan@jalletia.example"))
    }

    @Test
    fun emptyFieldsDoNothing() {
        val logIn = started(Robolectric.buildActivity(LogInActivity::class.java).setup()).get()
        val fragment = loginFragment(logIn)
        fragment.viewBinding.firstInput.setText("")
        fragment.viewBinding.secondInput!!.setText("")
        fragment.viewBinding.footerView.performClick()
        idle()
        // With both fields empty, no toast, no authentication request and no started activity are
        // expected.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(backend.requestLog.any { it.contains("/api/authentications") })
        assertNull(shadowOf(logIn).nextStartedActivity)
    }

    @Test
    fun malformedEmailToasts() {
        val logIn = started(Robolectric.buildActivity(LogInActivity::class.java).setup()).get()
        val fragment = loginFragment(logIn)
        // "alice.tan" has no @ or domain, so the form rejects it locally with the exact toast text
        // below and sends nothing.
        fragment.viewBinding.firstInput.setText("alice.tan")
        fragment.viewBinding.secondInput!!.setText("Woodsquare#2024")
        fragment.viewBinding.footerView.performClick()
        idle()
        assertEquals("Invalid Email", ShadowToast.getTextOfLatestToast())
        assertFalse(backend.requestLog.any { it.contains("/api/authentications") })
    }
}
