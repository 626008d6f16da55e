/*
 * Feeds three throwables to UserViewModel.handleFailure and reads the Resource that it delivers to
 * a fresh MutableLiveData for each one.
 */
package woodsquare.core

import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.Resource
import app.viewmodel.UserViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.viewmodel.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.net.SocketTimeoutException

/** A failed call becomes a CONNECTION_FAILURE: timeout 501, no connection 500, anything else 503. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FailureMappingTest {

    @Test
    fun mapsFailuresToErrorCodes() {
        val viewModel = UserViewModel(ApplicationProvider.getApplicationContext<App>())
        // The expected codes 501, 500 and 503 line up with this order; SocketTimeoutException is
        // itself an IOException, yet it must come out as 501 rather than 500.
        val results = listOf(SocketTimeoutException(), IOException(), IllegalStateException()).map { t ->
            val data = MutableLiveData<Resource<Any>>()
            viewModel.handleFailure(t, data)
            // The main looper is idled before reading, so a value delivered through it is in
            // place.
            ShadowLooper.idleMainLooper()
            data.value!!
        }
        assertEquals(listOf(501, 500, 503), results.map { it.errorCode })
        assertEquals(setOf(Status.CONNECTION_FAILURE), results.map { it.status }.toSet())
    }
}
