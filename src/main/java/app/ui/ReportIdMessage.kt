/*
 * Builds a log text with the owner's defect report id; a missing report item gives the text
 * "null".
 */
package app.ui

import java.util.Objects

class ReportIdMessage(private val owner: DefectReportFormFragment) : () -> Any? {
    override fun invoke(): Any? {
        Objects.toString(owner.viewBinding.categorySpinner.text)
        Objects.toString(owner.viewBinding.descriptionSpinner.text)
        return "\nreport id > ${owner.defectReportItem?.getId()} "
    }
}
