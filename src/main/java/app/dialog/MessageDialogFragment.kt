/*
 * Builds an AlertDialog from the arguments bundle each time the dialog is created. Each button is
 * added only when its text is present and is wired to a caller-set listener or else to a plain
 * dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The app's message dialog, built by app.util.DialogFactory: title, message, a "yes" button and,
 * when its text is not empty, a "no" button. The arguments are the ones DialogFactory writes.
 */
class MessageDialogFragment : DialogFragment() {
    /**
     * These are plain fields, not arguments, so a fragment the system recreates has them null and
     * its buttons only dismiss.
     */
    @JvmField var positiveListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val message: CharSequence? = args.getCharSequence("errormsg")
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(
                if (args.getBoolean("isHtmlMessage") && message != null)
                    Html.fromHtml(message.toString(), Html.FROM_HTML_MODE_LEGACY)
                else message
            )
        val yes = args.getString("yes")
        // isNullOrEmpty means a missing or empty "yes" text leaves out the positive button too.
        if (!yes.isNullOrEmpty()) {
            builder.setPositiveButton(yes, positiveListener ?: DialogInterface.OnClickListener { d, _ -> d.dismiss() })
        }
        val no = args.getString("no")
        if (!no.isNullOrEmpty()) {
            builder.setNegativeButton(no, negativeListener ?: DialogInterface.OnClickListener { d, _ -> d.dismiss() })
        }
        // getBoolean gives false for a missing key, so by default neither back nor an outside
        // touch closes the dialog.
        val cancelable = args.getBoolean("cancelable")
        isCancelable = cancelable
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }
}
