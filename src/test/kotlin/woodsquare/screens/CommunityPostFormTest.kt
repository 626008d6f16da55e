/*
 * Exercises the new-post form opened from the toolbar add button on the community list. Submitting
 * a title and text with no dates must toast the date-required message. An end date one day ahead
 * with a start three days ahead must toast the invalid end date and send no POST. Moving the end
 * to five days ahead, attaching a photo through the activity's result path and ticking the terms
 * lets the post go out, and the dialog that follows must contain the CP- prefix.
 */
package woodsquare.screens

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.dialog.MessageDialogFragment
import app.mobileaccess2.addButton
import app.ui.CommunityPostFragment2
import app.ui.CommunityPostListFragment
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** "+" opens the post form; no dates or an end date before the start is refused; a full post is sent and its number shown. */
class CommunityPostFormTest : TenantScreenTest() {

    /**
     * Clicks the date field to open its picker, sets the picker to today plus daysAhead and
     * confirms; the idle calls let the dialog appear and the field update before the caller goes
     * on.
     */
    private fun pick(view: android.view.View, daysAhead: Int) {
        view.performClick()
        TenantScreens.idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TenantScreens.idle()
    }

    @Test
    fun missingDatesAndEndBeforeStartRefusedThenPostSent() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_community)
        TenantScreens.until { TenantScreens.find<CommunityPostListFragment>(main)?.isResumed == true }
        assertEquals(android.view.View.VISIBLE, main.binding.toolbar.toolbarBinding.addButton.visibility)
        main.binding.toolbar.toolbarBinding.addButton.performClick()
        TenantScreens.idle()
        val form = TenantScreens.find<CommunityPostFragment2>(main)!!
        val b = form.viewBinding
        b.etMainTitle.setText("Yoga at the atrium")
        b.etContentHeader.setText("Free class")
        b.etContentDetail.setText("Every Friday at 8am.")
        b.tvSubmit.performClick()
        assertEquals(main.getString(R.string.event_date_required), ShadowToast.getTextOfLatestToast())

        pick(b.tvEndDate, 1)
        pick(b.tvStartDate, 3)
        b.tvSubmit.performClick()
        assertEquals(main.getString(R.string.invalid_end_date), ShadowToast.getTextOfLatestToast())
        assertFalse(backend.requestLog.any { it.startsWith("POST /api/condos/19/community-topics") })

        pick(b.tvEndDate, 5)
        val photo = File.createTempFile("post", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Hands the file to the fragment as if request code 107 had returned from a picker.
        main.deliverResultToFragment(photo, 107)
        b.chkTerms.isChecked = true
        b.tvSubmit.performClick()
        TenantScreens.until { form.childFragmentManager.fragments.any { it is MessageDialogFragment } }
        val posted = backend.requestLog.first { it.startsWith("POST /api/condos/19/community-topics") }
        val msg = (form.childFragmentManager.fragments.first { it is MessageDialogFragment } as MessageDialogFragment)
            .arguments?.getCharSequence("errormsg").toString()
        // On failure the message pairs the logged POST line with the dialog text, so the request
        // that produced the message can be seen.
        assert(msg.contains("CP-")) { "$posted -> $msg" }
    }
}
