package app.callback

import java.io.File

/** Receives the image file a screen asked MainActivity to take or pick (camera 106, gallery 107). */
interface ImageCallback {
    fun onImageSelected(file: File?)
}
