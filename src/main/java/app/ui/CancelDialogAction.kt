package app.ui

/** Negative button of a confirmation dialog: nothing more than the dialog's own dismissal. */
object CancelDialogAction : Runnable {
    override fun run() {}
}
