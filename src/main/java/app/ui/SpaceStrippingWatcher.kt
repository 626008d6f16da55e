/*
 * Removes spaces from the fragment's name input while the user types.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class SpaceStrippingWatcher(private val fragment: RsvpPinFragment): TextWatcher {

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // When the changed text has a space, the text is rewritten without spaces and the cursor moves
    // to the end, so "ab c" becomes "abc" with the cursor at 3. The setText call triggers this
    // method again, but the new text has no spaces, so the recursion stops there.
    if(s.toString().contains(" ")){
      fragment.viewBinding.nameInput.setText(fragment.viewBinding.nameInput.text.toString().replace(" ", ""))
      fragment.viewBinding.nameInput.setSelection(fragment.viewBinding.nameInput.text.toString().length)
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun afterTextChanged(s: Editable?) {

  }
}
