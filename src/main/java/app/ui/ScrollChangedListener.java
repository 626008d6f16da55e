/*
 * Keeps WebViewFragment's pull-to-refresh layout enabled only while its web view is scrolled to
 * the top. It runs on every scroll change of the view tree it is registered on and reads the
 * fragment's binding each time.
 */
package app.ui;

import android.view.ViewTreeObserver;
import android.webkit.WebView;

import app.databinding.WebPageBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WebViewFragment fragment;

    public ScrollChangedListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final void onScrollChanged() {
        WebViewFragment fragment = this.fragment;
        WebViewFragment.Companion factory = WebViewFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Every exception inside is caught and dropped, including
        // UninitializedPropertyAccessException from an unset viewBinding, so a scroll before
        // binding leaves the refresh layout unchanged.
        try {
            WebPageBaseBinding webPageBaseBinding = fragment.viewBinding;
            if (webPageBaseBinding != null) {
                WebView webView = webPageBaseBinding.webView;
                // Pull-to-refresh is only allowed while the page is scrolled to the top.
                if (webView != null && webView.getScrollY() == 0) {
                    WebPageBaseBinding refreshBinding = fragment.viewBinding;
                    if (refreshBinding != null) {
                        refreshBinding.refreshLayout.setEnabled(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                } else {
                    // A missing web view, or any scroll offset other than 0, disables refreshing;
                    // for example scrollY 1 already turns it off.
                    WebPageBaseBinding refreshBinding = fragment.viewBinding;
                    if (refreshBinding != null) {
                        refreshBinding.refreshLayout.setEnabled(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        } catch (Exception e) {
        }
    }
}
