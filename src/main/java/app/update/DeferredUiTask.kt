/*
 * Runnable that runs one of two deferred UI jobs, chosen by the public constructor that built it.
 * For the main activity, it logs the flag and dismisses the progress dialog if one exists. For the
 * web view fragment, it checks the active network first. It then loads either a URL or inline HTML
 * into the web view, or shows the title text when offline.
 */
package app.update

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import app.ui.WebViewFragment
import com.jalletia.woodsquare.view.MainActivity

/**
 * branch 0 pairs with a MainActivity owner and 1 with a WebViewFragment; run() casts owner by
 * branch, so the two must stay matched.
 */
class DeferredUiTask private constructor(
    private val branch: Int,
    private val owner: Any,
    private val enabled: Boolean
) : Runnable {
    constructor(owner: MainActivity, enabled: Boolean) : this(0, owner, enabled)
    constructor(owner: WebViewFragment, enabled: Boolean) : this(1, owner, enabled)
    override fun run() {
        when (branch) {
            0 -> {
                owner as MainActivity
                val isUpdateDownloaded = enabled
                UpdateFlowLogHolder.log.debug(HideProgressBarExecutingLog(isUpdateDownloaded))
                owner.progressDialog?.dismiss()
            }
            1 -> {
                owner as WebViewFragment
                val connectionRequired = enabled
                val connMgr = owner.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val networkInfo = connMgr.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    // Here a true flag means webContent is a URL; one ending in pdf is prefixed
                    // with googleViewerUrl, e.g. "a.pdf" loads googleViewerUrl + "a.pdf".
                    if (connectionRequired && owner.webContent.endsWith("pdf")) {
                        owner.viewBinding.webView.loadUrl(owner.googleViewerUrl + owner.webContent)
                    } else {
                        if (connectionRequired) {
                            owner.viewBinding.webView.loadUrl(owner.webContent)
                        } else {
                            // A false flag means webContent is raw HTML, sent UTF-8 encoded and
                            // Base64 without padding as inline data.
                            owner.viewBinding.webView.loadData(
                                Base64.encodeToString(
                                    owner.webContent.toByteArray(Charsets.UTF_8),
                                    Base64.NO_PADDING
                                ),
                                "text/html; charset=utf-8",
                                "base64"
                            )
                        }
                    }
                    owner.viewBinding.titleText.visibility = View.GONE
                } else {
                    // With no connected or connecting network, nothing is loaded and only the
                    // title text is shown.
                    owner.viewBinding.titleText.visibility = View.VISIBLE
                }
            }
        }
    }
}
