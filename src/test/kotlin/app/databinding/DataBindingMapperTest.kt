package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingMapperTest {

    // DataBindingUtil -> androidx.databinding.DataBinderMapperImpl -> the app's mapper, by layout
    // id and by the root's "layout/fragment_login_0" tag; the login screen's views must land in the
    // fields LoginFragment reads (footerView = log in, titleView = guest, subtitleView = forgot).
    @Test
    fun inflatesLoginLayoutIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.fragment_login, null, false)

        assertTrue(binding is LoginBinding2)
        val login = binding as FormLayoutBaseBinding
        assertEquals(R.id.etEmail, login.firstInput!!.id)
        assertEquals(R.id.etPassword, login.secondInput!!.id)
        assertEquals(R.id.tvLogin, login.footerView.id)
        assertEquals(R.id.tvContinueAsGuest, login.titleView.id)
        assertEquals(R.id.tvForgetPassword, login.subtitleView.id)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        // a view inflated without DataBindingUtil is bound by its tag alone
        val plain = LayoutInflater.from(context).inflate(R.layout.fragment_login, null, false)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(plain) is LoginBinding2)
    }
}
