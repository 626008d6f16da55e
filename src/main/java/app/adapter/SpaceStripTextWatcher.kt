/*
 * Removes every space typed into a visitor row's firstInputText and moves the cursor to the end.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher

class SpaceStripTextWatcher(
    private val holder: VisitorAdapter.VisitorViewHolder
): TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // setText re-enters this method, but the new text has no spaces, so the re-entry changes
        // nothing and the recursion stops.
        if (s.toString().contains(" ")) {
            holder.binding.firstInputText.setText(holder.binding.firstInputText.text.toString().replace(" ", ""))
            holder.binding.firstInputText.setSelection(holder.binding.firstInputText.text.toString().length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }
}
