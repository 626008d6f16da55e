/*
 * Handles results for several requests made by the defect report screen, with the constructor's
 * kind choosing the branch. Each branch casts the emitted value to Resource and writes its result
 * into the fragment's fields or adapters. Kinds 0 and 1 store a loaded defect report. Kind 2
 * builds the unit list and groups it by block. Kind 3 stores the block list, kind 4 fills the
 * description choices, and any other kind fills the category choices. Every branch ends by hiding
 * the progress bar, whatever the outcome.
 */
package app.ui

import com.jalletia.woodsquare.model.CondoBlock
import androidx.lifecycle.Observer
import app.viewmodel.Resource
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.model.SystemData
import com.jalletia.woodsquare.model.TenantUnit
import com.jalletia.woodsquare.viewmodel.Status
import android.view.View

/**
 * Each instance keeps one kind, so each source needs its own observer built with the matching
 * number; any value outside 0 to 4 falls into the category branch.
 */
class DefectReportObserver3(private val fragment: DefectReportNewFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                t as Resource<*>

                if (t.status == Status.SUCCESS) {
                    // A success whose ReturnObject or entity is null is reported as an unexpected
                    // error instead of being stored.
                    if (((t.data as ReturnObject<*>?)?.entity as DefectReport?) != null) {
                        fragment.defectReport = (t.data as ReturnObject<*>).entity as DefectReport
                        // The photo adapter must already exist, because the !! throws otherwise.
                        fragment.photoAdapter!!.attachData(fragment.defectReport!!.getDefectReportItems())
                        fragment.updateMenuTitle()
                        fragment.navigateBack()
                    } else {
                        fragment.showErrorMessage(
                            0,
                            fragment.getString(R.string.error_title),
                            fragment.getString(R.string.unexpected_error)
                        )
                    }
                } else {
                    // A failure shows the resource's own message, or the generic text when that
                    // message is null.
                    fragment.showErrorMessage(
                        0,
                        fragment.getString(R.string.error_title),
                        t.message ?: fragment.getString(R.string.unexpected_error)
                    )
                }

                fragment.hideProgressBar()

            }
            1 -> {

                t as Resource<*>

                if (t.status == Status.SUCCESS) {
                    if (((t.data as ReturnObject<*>?)?.entity as DefectReport?) != null) {
                        fragment.defectReport = (t.data as ReturnObject<*>).entity as DefectReport
                        fragment.photoAdapter!!.attachData(fragment.defectReport!!.getDefectReportItems())
                        // Unlike kind 0, this branch also notifies the adapter of the change after
                        // attaching the items.
                        fragment.photoAdapter!!.notifyDataSetChanged()
                        fragment.updateMenuTitle()
                        fragment.navigateBack()
                    } else {
                        fragment.showErrorMessage(
                            0,
                            fragment.getString(R.string.error_title),
                            fragment.getString(R.string.unexpected_error)
                        )
                    }

                } else {
                    fragment.showErrorMessage(
                        0,
                        fragment.getString(R.string.error_title),
                        t.message ?: fragment.getString(R.string.unexpected_error)
                    )
                }

                fragment.hideProgressBar()

            }
            2 -> {

                t as Resource<*>

                if (t.status == Status.SUCCESS) {

                    (t.data as ReturnObject<*>?)?.entities?.let {

                        // The list is reset only when entities is non-null; otherwise the earlier
                        // unitList and grouping stay as they were.
                        fragment.unitList = arrayListOf()

                        (t.data as ReturnObject<*>).entities!!.forEach {

                            it as TenantUnit
                            // Tenant units without a condo unit are skipped.
                            it.condoUnit?.let { fragment.unitList!!.add(it) }

                        }

                        // Group the units by their block number
                        fragment.unitsByBlock.clear()
                        // For example, units in blocks A, A and B give a map of A to two units and
                        // B to one.
                        fragment.unitList!!.forEach {

                            val blockNo = it.blockNo

                            // The list is fetched or newly created, then written back so that a
                            // new block's list ends up in the map.
                            val unitList = fragment.unitsByBlock[blockNo] ?: arrayListOf()

                            unitList.add(it)

                            fragment.unitsByBlock[blockNo] = unitList
                        }

                    }
                    // This runs after any success, even one with no entities. A failure in this
                    // branch shows no message and only hides the progress bar.
                    fragment.populateBuildings()
                }

                fragment.hideProgressBar()

            }
            3 -> {
                t as Resource<*>

                if (t.status == Status.SUCCESS) {

                    val listResult = t.data as ReturnObject<*>
                    // A null entities list leaves blockList null.
                    fragment.blockList = listResult.entities as java.util.ArrayList<CondoBlock>?

                    fragment.populateBuildings()

                } else
                    fragment.goBackStep()

                fragment.hideProgressBar()
            }
            4 -> {
                t as Resource<*>

                if (t.status == Status.SUCCESS) {
                    // The adapter and the lookup map are both cleared first so that they describe
                    // the same entries.
                    fragment.descriptionAdapter.clear()
                    fragment.systemsBackup.clear()

                    val listResult = t.data as ReturnObject<*>

                    listResult.entities!!.forEach {

                        val systemData = it as SystemData

                        // The map is keyed by value, so a duplicate value keeps only the last
                        // SystemData while the adapter still lists it twice.
                        fragment.systemsBackup.put(systemData.value!!, systemData)
                        fragment.descriptionAdapter.add(systemData.value!!)
                    }

                    fragment.itemBinding.etDescription.setText("")

                    // The size counts distinct values. For example, three systems show the
                    // spinner, while one or none leave free-text entry visible.
                    if (fragment.systemsBackup.size > 1) {
                        fragment.itemBinding.spinnerDescription.visibility = View.VISIBLE
                        fragment.itemBinding.etDescription.visibility = View.GONE
                    } else {
                        fragment.itemBinding.spinnerDescription.visibility = View.GONE
                        fragment.itemBinding.etDescription.visibility = View.VISIBLE
                    }
                } else {
                    // A failed resource must carry a message, because the !! throws on null.
                    fragment.errorHandler(
                        t.errorCode,
                        fragment.getString(R.string.error_title),
                        t.message!!,
                        null
                    )
                }

                fragment.hideProgressBar()
            }
            else -> {
                t as Resource<*>

                if (t.status == Status.SUCCESS) {

                    // This mirrors kind 4 for categories but does not change any view visibility.
                    fragment.categoryAdapter.clear()
                    fragment.systemsByType.clear()

                    val listResult = t.data as ReturnObject<*>

                    listResult.entities!!.forEach {

                        val systemData = it as SystemData

                        fragment.systemsByType.put(systemData.value!!, systemData)
                        fragment.categoryAdapter.add(systemData.value!!)
                    }

                } else {
                    fragment.errorHandler(
                        t.errorCode,
                        fragment.getString(R.string.error_title),
                        t.message!!,
                        null
                    )
                }

                fragment.hideProgressBar()
            }
        }
    }

}
