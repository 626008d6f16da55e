/*
 * Handles a tap on a circular by opening its file in another app: first with a PDF type, then with
 * a plain view intent, and finally showing a toast when no app accepts either. Image binding does
 * nothing.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Circular

/**
 * Opens a circular's document, first as a PDF and otherwise with any viewer.
 */
class DocumentOpener(private val owner: CircularFragment) : ItemActionListener {

    override fun onItemClick(v: View, item: Any, position: Int) {
        val circular = item as Circular
        // A null filePath throws here, before any intent is tried.
        var pdfUrl: String = circular.filePath!!

        // Relative paths get a fixed host prefix; the check also lets https URLs through
        // unchanged.
        if (!pdfUrl.startsWith("http")) {
            pdfUrl = "https://portal.example" + pdfUrl
        }

        val context = owner.requireContext()

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf")
            context.startActivity(intent)
        } catch (ignored: Exception) {
            // This fallback drops the MIME type, so any app that can view the URL may take it.
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
                )
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_activity_to_handle),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onImageBound(imageView: ImageView, url: String) {
    }
}
