package com.jalletia.woodsquare.utils

import java.io.File

/** File helpers of the photo flow. */
object FileUtils {
    /** Copies the bytes of src into dst, replacing what dst held. */
    @JvmStatic
    fun copy(src: File, dst: File?) {
        if (dst == null) return
        src.inputStream().use { input -> dst.outputStream().use { output -> input.copyTo(output) } }
    }
}
