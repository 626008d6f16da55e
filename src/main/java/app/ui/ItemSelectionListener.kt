/*
 * A spinner selection listener whose two callbacks are empty, so selecting or clearing an item
 * does nothing.
 */
package app.ui

import android.view.View
import android.widget.AdapterView

class ItemSelectionListener: AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(adapter: AdapterView<*>) {
        }

        override fun onItemSelected(adapter: AdapterView<*>, view: View, position: Int, id: Long) {
        }
    }
