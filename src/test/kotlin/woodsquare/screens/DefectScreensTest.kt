/*
 * Tests defect reporting through its screens. setUp signs in and keeps the CondoApi of a
 * UserViewModel, so tests can create and read reports directly, outside the screens. Helpers seed
 * a draft over that API, open a report from the Active list, and wait for the submit screen or an
 * item form. Others attach a photo through the gallery pick and crop round trip and read dialog
 * messages. The tests edit and delete a draft item, build and submit a new report past its field
 * checks, accept one rectification and reject another, and sign off a report only after the
 * agreement box is ticked.
 */
package woodsquare.screens

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.CondoApi
import app.databinding.DefectFormBaseBinding
import app.dialog.MessageDialogFragment
import app.mobileaccess2.addButton
import app.ui.DefectReportDetailFragment
import app.ui.DefectReportFormFragment
import app.ui.DefectReportListFragment
import app.ui.DefectReportNewFragment
import app.ui.DefectReportSubmitFragment
import app.util.FileDigestUtils
import app.viewmodel.UserViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.view.MainActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import woodsquare.TestHost

/** Defect reporting through its screens, from the tenant-services tile. */
@Config(qualifiers = "w411dp-h891dp")
class DefectScreensTest : TenantScreenTest() {

    private lateinit var main: MainActivity
    private lateinit var api: CondoApi

    @Before
    fun setUp() {
        main = TenantScreens.mainAsAlice()
        // The API object is used for setup and for checking results, so assertions do not depend
        // on what the screens display.
        api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
    }

    /**
     * Three bytes are enough content here; the request carries the file's name, its body and its
     * MD5 checksum.
     */
    private fun photo() = File.createTempFile("defect", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /** A picture picked through the item's shown Gallery button and cropped, as MainActivity has it done. */
    private fun attachPhoto(item: DefectFormBaseBinding) {
        // The gallery tap starts an activity for result. The shadow returns a 40 by 40 PNG written
        // to the cache as the picked image, after which the app starts the cropper. The cropper is
        // built under Robolectric, and its result code and intent are fed back, so the item
        // receives a cropped image as in normal use.
        TestHost.tap(item.galleryLayout)
        val pick = shadowOf(main).nextStartedActivityForResult
        val picked = File(main.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(main).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).create().get()
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        TenantScreens.idle()
    }

    /** A draft report with one "Ceiling / Water stain" item, as the new-report screen sends it. */
    private fun draft(): DefectReport {
        // Builds the multipart form for block 1, unit 161 and one item, with the photo under
        // defectImageFiles[0] and its MD5 as checksum. It then posts the form for condo 19
        // synchronously and returns the created entity.
        val photo = photo()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("condoBlock.id", "1").addFormDataPart("condoUnit.id", "161")
            .addFormDataPart("defectReportItems[0].categoryName", "Ceiling")
            .addFormDataPart("defectReportItems[0].defectRemark", "Water stain")
            .addFormDataPart("defectReportItems[0].defectImageFiles[0]", photo.name, photo.asRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("checksum", FileDigestUtils.md5(photo)).build()
        return api.createDefectReport(19L, body).execute().body()!!.entity
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        TenantScreens.row(list, position).performClick()
        TenantScreens.idle()
    }

    /** Opens the report [id] from the Active list and waits for its items. */
    private fun openReport(id: Long): DefectReportSubmitFragment {
        TenantScreens.tapTile(main, R.string.facility_defect_reporting)
        // active() looks the fragment up again on each call, so a replaced list fragment is still
        // found; listType 0 picks the Active tab.
        fun active() = TenantScreens.allFragments(main).filterIsInstance<DefectReportListFragment>().first { it.listType == 0 }
        // Once the report id is listed, the row at that report's index in the same list is tapped.
        TenantScreens.until { active().defectReports.any { it.getId() == id } }
        tapRow(active().viewBinding.recyclerView, active().defectReports.indexOfFirst { it.getId() == id })
        return openedReport()
    }

    private fun openedReport(): DefectReportSubmitFragment {
        var report: DefectReportSubmitFragment? = null
        // The submit screen counts as open only once its recycler has an adapter, meaning its
        // items are bound.
        TenantScreens.until { report = TenantScreens.find(main); report?.viewBinding?.recyclerView?.adapter != null }
        return report!!
    }

    private fun openItem(report: DefectReportSubmitFragment, position: Int): DefectReportFormFragment {
        tapRow(report.viewBinding.recyclerView, position)
        var form: DefectReportFormFragment? = null
        // A filled descriptionMap shows that the item form has loaded the descriptions it offers.
        TenantScreens.until { form = TenantScreens.find(main); form?.descriptionMap?.isNotEmpty() == true }
        return form!!
    }

    @Test
    fun editThenDeleteADraftItem() {
        val draft = draft()
        val form = openItem(openReport(draft.getId()), 0)
        val b = form.viewBinding
        assertEquals("Ceiling", b.categorySpinner.text.toString())
        b.descriptionSpinner.setText("Crack")
        b.editText.performClick()
        // editText acts as the save action; the edit is checked by reading the item back through
        // the API rather than from the screen.
        TenantScreens.until { backend.requestLog.any { it.startsWith("POST /api/condos/19/defect-report-items/") } }
        val item = api.getDefectReportItem(19L, draft.getDefectReportItems()[0].getId()!!).execute().body()!!.entity
        assertEquals("Crack", item.getDefectRemark())

        // openedReport waits for the report screen to be back after the save, then the first item
        // is reopened and removed with deleteText.
        openItem(openedReport(), 0).viewBinding.deleteText.performClick()
        TenantScreens.until { backend.requestLog.any { it.startsWith("DELETE /api/condos/19/defect-report-items/") } }
        val left = api.getDefectReportsByReporter(19L, draft.getId(), 301L).execute().body()!!.entities
        // The report itself remains with zero items; single() also requires exactly one report in
        // the response.
        assertEquals(0, left.single().getDefectReportItems().size)
    }

    @Test
    fun newReportNeedsUnitCategoryDescriptionAndPhotoThenIsSubmitted() {
        TenantScreens.tapTile(main, R.string.facility_defect_reporting)
        TestHost.tap(main.binding.toolbar.toolbarBinding.addButton)
        var form: DefectReportNewFragment? = null
        TenantScreens.until { form = TenantScreens.find(main); form?.blockMap?.isNotEmpty() == true }
        val b = form!!.viewBinding
        // Tapping tvNext with nothing chosen must flag both building and unit; error_required
        // takes the field label, trailing space included, as its argument.
        TestHost.tap(b.tvNext)
        assertEquals(main.getString(R.string.error_required, "Building "), b.towerSpinner.error.toString())
        assertEquals(main.getString(R.string.error_required, "Unit "), b.unitSpinner.error.toString())
        b.towerSpinner.setText("Tower 1")
        b.unitSpinner.setText("#08-01")
        TestHost.tap(b.tvNext)
        assertEquals(View.VISIBLE, b.step2Layout.visibility)

        // Add more sends the item and gives a fresh form; Done sends the next and opens the draft.
        val item = form!!.itemBinding
        // Each Add more tap stops at the first missing requirement, in order category,
        // description, then at least one image. The missing image is reported in MainActivity's
        // alert dialog, which must be dismissed before going on.
        TestHost.tap(b.tvAddMore)
        assertEquals(main.getString(R.string.error_required, "Category"), item.spinnerCategory.error.toString())
        item.spinnerCategory.setText("Others")
        TestHost.tap(b.tvAddMore)
        assertEquals(main.getString(R.string.error_required, "Description"), item.etDescription.error.toString())
        item.etDescription.setText("Broken floor tile")
        TestHost.tap(b.tvAddMore)
        assertEquals("Please upload at least one image.", alert())
        main.alertDialog!!.dismiss()
        TenantScreens.idle()

        // Two photos, each previewed as wide as the screen: Add more and Done are still reached by scrolling.
        repeat(2) { attachPhoto(item) }
        assertEquals(2, item.recyclerViewImage.adapter!!.itemCount)
        TestHost.tap(b.tvAddMore)
        // A successful Add more replaces itemBinding, so comparing by identity waits for the fresh
        // item form.
        TenantScreens.until { form!!.itemBinding !== item }
        val more = form!!.itemBinding
        TestHost.reach(more.root)
        more.spinnerCategory.setText("Others")
        more.etDescription.setText("Loose skirting")
        attachPhoto(more)
        TestHost.tap(b.tvDone)
        // Done sends the second item and opens the draft's submit screen, whose defectReportInfo
        // must hold both remarks in the order they were entered.
        val screen = openedReport()
        val draft = screen.defectReportInfo
        assertEquals(listOf("Broken floor tile", "Loose skirting"), draft.getDefectReportItems().map { it.getDefectRemark() })

        // The draft's screen lists its items and submits it; the list and Submit case give way to the reference.
        assertTrue(screen.viewBinding.tvLabel.isShown && screen.viewBinding.recyclerView.isShown)
        TenantScreens.until { screen.viewBinding.recyclerView.adapter?.itemCount == 2 }
        // tvLabel acts as the submit control here; after submission, the reference title appears
        // while the label and list are hidden.
        screen.viewBinding.tvLabel.performClick()
        TenantScreens.until { screen.viewBinding.tvTitle.isShown }
        assertFalse(screen.viewBinding.tvLabel.isShown || screen.viewBinding.recyclerView.isShown)
        // Reading the report back through the API must give status OPENED, and the title must show
        // that report's reference number.
        val sent = api.getDefectReportsByReporter(19L, draft.getId(), 301L).execute().body()!!.entity
        assertEquals("OPENED", sent.getDefectReportStatus())
        assertEquals(main.getString(R.string.ref_no_, sent.getReferenceNo()), screen.viewBinding.tvTitle.text.toString())
    }

    /**
     * Reads the errormsg argument of the dialog MainActivity holds in alertDialog; the !! calls
     * require such a dialog to be set.
     */
    private fun alert() = main.alertDialog!!.arguments!!.getCharSequence("errormsg").toString()

    /** The message of the last dialog [owner] shows; [ok] taps its positive button. */
    private fun dialog(owner: Fragment, ok: Boolean = false): String {
        // It waits until a dialog exists and idles after the optional tap, so a dialog raised by
        // that tap can be posted before the next call looks for it.
        var shown: MessageDialogFragment? = null
        TenantScreens.until { shown = owner.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().lastOrNull(); shown != null }
        if (ok) (shown!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TenantScreens.idle()
        return shown!!.arguments!!.getCharSequence("errormsg").toString()
    }

    @Test
    fun acceptOneRectificationAndRejectAnother() {
        // Report 1201: defect 1211 is rectified; once 1212 is too, the case is COMPLETED.
        backend.rectifyDefectItem(1212L, "Crack filled")
        // With both items rectified, each row of report 1201 offers accept and reject.
        var report = openReport(1201L)
        assertTrue(report.viewBinding.recyclerView.isShown)
        // Row 0 is accepted with textView2 and row 1 rejected with textView9. Each action first
        // needs its confirmation OK, then the success message is checked, and the report screen is
        // awaited again before the next row.
        for ((position, accept) in listOf(0 to true, 1 to false)) {
            tapRow(report.viewBinding.recyclerView, position)
            val detail = TenantScreens.find<DefectReportDetailFragment>(main)!!
            TenantScreens.until { detail.viewBinding.linearLayout.visibility == View.VISIBLE }
            (if (accept) detail.viewBinding.textView2 else detail.viewBinding.textView9).performClick()
            dialog(detail, ok = true)
            assertEquals(main.getString(if (accept) R.string.msg_success_accept else R.string.msg_success_reject), dialog(detail, ok = true))
            report = openedReport()
        }
        val items = api.getDefectReportsByReporter(19L, 1201L, 301L).execute().body()!!.entity.getDefectReportItems()
        // The accepted item becomes CLOSED, while the rejected one returns to WIP.
        assertEquals(listOf("CLOSED", "WIP"), items.map { it.getDefectReportItemStatus() })
    }

    @Test
    fun signOffNeedsTheAgreement() {
        val screen = openReport(1202L)
        val b = screen.viewBinding
        // innerLayout holds the sign-off part of the screen, with the agreement checkBox and the
        // tvSubtitle action.
        assertEquals(View.VISIBLE, b.innerLayout.visibility)
        b.tvSubtitle.performClick()
        TenantScreens.idle()
        assertEquals("Please agree that the rectification has been completed.", alert())
        // Once the box is ticked, tvSubtitle signs off, the success dialog appears and the API
        // reports the case as CLOSED.
        b.checkBox.isChecked = true
        b.tvSubtitle.performClick()
        assertEquals(main.getString(R.string.success_sign_off), dialog(screen))
        assertEquals("CLOSED", api.getDefectReportsByReporter(19L, 1202L, 301L).execute().body()!!.entity.getDefectReportStatus())
    }
}
