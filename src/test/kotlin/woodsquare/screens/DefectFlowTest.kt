package woodsquare.screens

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.util.FileDigestUtils
import app.viewmodel.DefectReportingViewModel
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.viewmodel.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import woodsquare.backend.CondoBackend
import java.io.File

/** Jobs 47, 48, 50, 51: a defect report goes DRAFT -> OPENED -> (rectified, accepted) COMPLETED -> CLOSED. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DefectFlowTest {

    private lateinit var backend: CondoBackend

    @Before
    fun setUp() {
        backend = CondoBackend.start(0)
        // Retrofit on the JVM calls back on OkHttp's thread (on a device, the main thread).
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        CondoBackend.stop()
    }

    private fun <T> await(data: LiveData<T>): T {
        repeat(100) {
            data.value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no result")
    }

    @Test
    fun reportMovesFromDraftToSignedOff() {
        val vm = DefectReportingViewModel(ApplicationProvider.getApplicationContext<App>())
        val login = JsonObject()
        login.addProperty("username", "alice.tan@jalletia.example")
        login.addProperty("password", "Woodsquare#2024")
        login.addProperty("condoCode", "WDSQ")
        vm.apiService.login(login).execute()

        // The parts DefectReportNewFragment sends for a new report with one photo.
        val photo = File.createTempFile("defect", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("condoBlock.id", "1")
            .addFormDataPart("condoUnit.id", "161")
            .addFormDataPart("reportedBy.id", "301")
            .addFormDataPart("defectReportItems[0].defectNo", "")
            .addFormDataPart("defectReportItems[0].categoryName", "Ceiling")
            .addFormDataPart("defectReportItems[0].defectRemark", "Water stain")
            .addFormDataPart("defectReportItems[0].defectImageFiles[0]", photo.name, photo.asRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("fileName", photo.name)
            .addFormDataPart("checksum", FileDigestUtils.md5(photo))
            .addFormDataPart("contentType", "image/jpeg")
            .build()
        val draft = await(vm.createDefect(19L, body)).data!!.entity
        assertEquals("DRAFT", draft.getDefectReportStatus())

        vm.apiService.submitDefectReport(19L, draft.getId()).execute()
        val item = draft.getDefectReportItems()[0]
        backend.rectifyDefectItem(item.getId()!!, "Repainted")
        val accepted = await(vm.completeDefectItem(19L, item.getId()!!))
        assertEquals(Status.SUCCESS, accepted.status)

        val signedOff = vm.apiService.signOffDefectReport(19L, draft.getId()).execute().body()!!.entity
        assertEquals("CLOSED", signedOff.getDefectReportStatus())
        val history = await(vm.getDefectReportsDetail(19L, 301L)).data!!.entities
        assertEquals(listOf(draft.getId()), history.map { it.getId() }.filter { it == draft.getId() })
    }
}
