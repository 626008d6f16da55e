/*
 * Refills the unit picker whenever the tower field changes. It clears the tower error and the
 * chosen unit, then adds each unit of the new tower from `owner.unitsByBlock` to the adapter.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class CondoUnitTextWatcher(val owner: DefectReportNewFragment): TextWatcher {
  override fun afterTextChanged(s: Editable) {
    val tower = s.toString()

    // set unit list
    owner.viewBinding.towerSpinner.error = null
    owner.viewBinding.unitSpinner.setText(null)
    val blockUnitMap =
      owner.unitsByBlock[tower]

    owner.unitAdapter?.clear()
    if (blockUnitMap != null) {
      for (unit in blockUnitMap) {
        val unitNo = unit.unitNo
        // `unitMap` is never cleared, so units from earlier towers stay in it, and an equal
        // `unitNo` from another tower replaces the earlier entry.
        owner.unitMap[unitNo] = unit
        owner.unitAdapter?.add(unitNo)
      }
    }
  }
  override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
  override fun onTextChanged(
    text: CharSequence,
    start: Int,
    before: Int,
    count: Int
  ) {
  }
}
