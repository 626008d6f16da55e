/*
 * Reacts to the dialog's spinner: each selection writes its position back to the fragment and
 * shows tvValue3 only while the first entry is chosen.
 */
package app.dialog

import android.view.View
import android.widget.AdapterView

class CarparkSpinnerListener(private val fragment: CarparkInputDialogFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Logging.logger.debug{ "onItemSelected position = $position , id = $id" }
        // The fragment's confirm click uses this index into elderexCarparks, so spinner order must
        // match that array's order.
        fragment.selectedPosition = position
        val selectedItem = fragment.viewBinding.spinner.adapter.getItem(position).toString()

        when(position) {
            0 -> fragment.viewBinding.tvValue3.visibility = View.VISIBLE
            else -> fragment.viewBinding.tvValue3.visibility = View.GONE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        Logging.logger.debug{ "onNothingSelected" }
    }

}
