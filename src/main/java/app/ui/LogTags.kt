package app.ui

/** Fixed log messages of the post form. */
object LogTags {
    val IMAGE_UPLOAD: () -> Any? = { "Unable to attach image" }
}
