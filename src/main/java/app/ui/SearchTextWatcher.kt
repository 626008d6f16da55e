/*
 * After each text change, has FacilityBookingFragment3 update facility details, but only while
 * spinnerFacility has focus; the other two callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: FacilityBookingFragment3) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        if (fragment.viewBinding.spinnerFacility.hasFocus()) {

            fragment.updateFacilityDetails()
        }
    }
}
