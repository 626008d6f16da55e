/*
 * Keeps public final references to a ProgressBar, a SwipeRefreshLayout, a title text view and a
 * WebView for a concrete subclass that finds the views and calls this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The views are taken in this order and stored as given; ViewDataBinding receives the root and
     * local field count before the fields are set.
     */
    public WebPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView titleText
        , android.webkit.WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

}
