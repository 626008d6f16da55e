/*
 * Drives the edit-profile flow from My Profile, through the toolbar's profile button, to the form.
 * There it picks and crops a photo from the gallery, edits fields, and saves twice. The photo
 * passes through MainActivity's activity results: the pick result starts the cropper, and the
 * cropper's result is fed back by hand. The first save, with the privacy box unticked, must show a
 * dialog and send no PUT. The second must show the success message and update both stored profile
 * entries.
 */
package woodsquare.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.mobileaccess2.profileButton
import app.session.SessionStore
import app.ui.EditProfileFragment
import app.ui.ProfileFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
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
import java.io.File

/** Edit the profile and its photo (gallery pick, cropped by the cropper stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditProfileTest : AccountScreens() {

    @Test
    fun photoIsCroppedAndProfileSavedOnlyWithPrivacyTicked() {
        loggedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(App.instance, MainActivity::class.java)).setup().get()
        idle()
        main.tapDrawer(main.getString(R.string.profile))
        // Waits for the profile to be resumed, not just to have a view, before the toolbar button
        // is checked.
        until("the profile") { find<ProfileFragment>(main)?.isResumed == true }
        assertEquals(View.VISIBLE, main.binding.toolbar.toolbarBinding.profileButton.visibility)
        main.binding.toolbar.toolbarBinding.profileButton.performClick()
        until("the edit form") { find<EditProfileFragment>(main)?.view != null }
        val form = find<EditProfileFragment>(main)!!.binding

        // Gallery: the picked picture goes back to MainActivity, which has it cropped 1:1.
        form.halfframe.performClick()
        // Consumes the started pick activity; the request code it used must be 107.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(107, pick.requestCode)
        val picked = File(main.cacheDir, "picked.png")
        // The picked picture is a 40x20 PNG written to the cache, so it is not square.
        picked.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the pick as an OK result to MainActivity, which must then start the cropper
        // with request code 203.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(main).nextStartedActivityForResult
        assertEquals(203, crop.requestCode)
        // The crop activity is only created; its result code and intent are read back through its
        // shadow and delivered to MainActivity.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).create().get()
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
        // After the crop result is handled, the stored path must point to an existing file.
        val photo = File(SessionStore.get("SessionStore.SHARE_PREFERENCE_PROFILE_PIC")!!)
        assertTrue(photo.isFile)
        // Once a photo is set, the photo label reads "Retake" and imgAddContact1 shows.
        assertEquals("Retake", form.tvError.text.toString())
        assertEquals(View.VISIBLE, form.imgAddContact1.visibility)

        // Each field's hint names what it is filled from and saved to.
        val fields = listOf(form.etPostalCode, form.etAddress, form.etPhone, form.etName).associateBy { it.hint.toString() }
        // The values shown for the signed-in account: Name, Alias, Mobile and Phone.
        assertEquals(mapOf("Name" to "Alice Tan", "Alias" to "Alice", "Mobile" to "91234567", "Phone" to "91234567"), fields.mapValues { it.value.text.toString() })
        // This change must reach the saved profile JSON as "phone":"61112222".
        fields["Phone"]!!.setText("61112222")

        // Save: refused until the privacy notice is ticked.
        fields["Name"]!!.setText("Alice Tan Mei Ling")
        // btnAddress saves. The privacy checkbox is still unticked, so the privacy dialog must
        // show and no PUT to /api/accounts/ may be logged.
        form.btnAddress.performClick()
        idle()
        assertEquals(main.getString(R.string.accept_profile_privacy_notice), dialogMessage(main))
        assertFalse(backend.requestLog.any { it.startsWith("PUT /api/accounts/") })

        form.checkbox.isChecked = true
        form.btnAddress.performClick()
        // The save goes over the network, so the test waits until the success message is among the
        // shown dialogs.
        until("the confirmation") { main.getString(R.string.msg_success_update_profile) in dialogMessages(main) }
        // After the save, both USER_PROFILE and USER_DATA in SessionStore must carry the new name.
        assertTrue(SessionStore.get("SessionStore.USER_PROFILE")!!.contains("Alice Tan Mei Ling"))
        assertTrue(SessionStore.get("SessionStore.USER_PROFILE")!!.contains("\"phone\":\"61112222\""))
        assertTrue(SessionStore.get("SessionStore.USER_DATA")!!.contains("Alice Tan Mei Ling"))
    }
}
