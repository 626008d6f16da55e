/*
 * Builds a log line naming the fragment's image file at index, only when invoked.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class AddFileLogMessage(val fragment: DefectReportNewFragment, val index: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke() = "Add file >> ${fragment.imageFiles[index]}"
}
