/*
 * Builds a log message naming the image file at index in imageFiles.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ImageAddedLogger(
    private val owner: DefectReportNewFragment,
    private val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return " added image >>  ${owner.imageFiles[index]}"
    }
}
