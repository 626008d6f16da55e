/*
 * Runs one of two UI steps for a FindCarFragment, chosen by index. Index 0 forgets the saved car
 * park by writing an empty string under MY_CAR_PARK_INFO in the lazily opened shared preferences,
 * then asks the fragment to refresh its car park view. Any other index chooses between the map
 * layout and the content layout. A saved car park, stored as level and unit joined by @@@, or an
 * earlier map visit selects the map toolbar, which shows either the parsed location or loading
 * indicators. It then turns on user following and, when the fragment has a WebView, enables
 * JavaScript, attaches the fragment's map clients and loads the map URL kept in session
 * preferences.
 */
package app.ui;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalletia.woodsquare.App;
import com.jalletia.woodsquare.R;

import app.databinding.MainListBinding;
import app.session.SessionPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class MapLoadTask implements Runnable {
    /**
     * 0 selects the clearing step; any other value selects the map layout step.
     */
    public final int index;
    public final FindCarFragment owner;

    public MapLoadTask(FindCarFragment fragment, final int index) {
        this.owner = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                final FindCarFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The shared preferences object is opened on first use from the application
                // instance; mode 0 is Context.MODE_PRIVATE.
                if (SessionPreferences.preferences == null) {
                    final Application application = App.instance;
                    Intrinsics.checkNotNull(application);
                    SessionPreferences.preferences = application.getSharedPreferences("MBFC_NEW", 0);
                }
                final SharedPreferences preferences = SessionPreferences.preferences;
                Intrinsics.checkNotNull(preferences);
                // An empty string, not a removed key, marks that no car park is saved, and the
                // default branch treats null and empty alike. commit writes synchronously before
                // refreshCarparkView runs.
                preferences.edit().putString("MY_CAR_PARK_INFO", "").commit();
                fragment.refreshCarparkView();
                return;
            }
            default: {
                final FindCarFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String string = SessionPreferences.getString("MY_CAR_PARK_INFO");
                boolean hasSavedCarpark = true;
                boolean isEmpty;
                if (string == null || string.length() == 0) {
                    isEmpty = true;
                }
                else {
                    isEmpty = false;
                }
                // The map layout is used when a car park is saved or mapNeedsRefresh is already
                // set; for example, an empty value with mapNeedsRefresh false shows the content
                // layout instead. Because this branch sets mapNeedsRefresh true at its end, a
                // later run with no saved value still takes the map layout while the flag remains
                // set.
                if (!isEmpty || fragment.mapNeedsRefresh) {
                    string = SessionPreferences.getString("MY_CAR_PARK_INFO");
                    // hasSavedCarpark stays true only for a non-empty saved value. It selects
                    // between showing the saved car park and showing the loading indicators.
                    if (string == null || string.length() == 0) {
                        hasSavedCarpark = false;
                    }
                    if (hasSavedCarpark) {
                        final MainListBinding viewBinding = fragment.viewBinding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding.closeButton.setVisibility(View.VISIBLE);
                        fragment.setMenuBar(0, "", 1, 0);
                        final String string2 = SessionPreferences.getString("MY_CAR_PARK_INFO");
                        Intrinsics.checkNotNull(string2);
                        // The saved value has the form level@@@unit, so "-1@@@A12" gives level -1
                        // and unit "A12". A non-integer first part makes parseInt throw
                        // NumberFormatException, and a value without the separator makes get(1)
                        // throw IndexOutOfBoundsException.
                        final List<String> parts = StringsKt.split(string2, new String[] { "@@@" }, false, 0);
                        fragment.carparkLevel = Integer.parseInt(parts.get(0));
                        fragment.carparkUnit = parts.get(1);
                        final MainListBinding viewBinding2 = fragment.viewBinding;
                        if (viewBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding2.leaveTypeText.setVisibility(View.GONE);
                        final MainListBinding viewBinding3 = fragment.viewBinding;
                        if (viewBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding3.weekdayText.setVisibility(View.VISIBLE);
                        final MainListBinding viewBinding4 = fragment.viewBinding;
                        if (viewBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        String detailText;
                        // Level -1 is shown as B1 and every other level as B2; for example, level
                        // 0 or -2 shows B2.
                        if (fragment.carparkLevel == -1) {
                            detailText = "B1";
                        }
                        else {
                            detailText = "B2";
                        }
                        viewBinding4.monthText.setText(detailText);
                        final MainListBinding viewBinding5 = fragment.viewBinding;
                        if (viewBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding5.detailText.setText(fragment.carparkUnit);
                        final MainListBinding viewBinding6 = fragment.viewBinding;
                        if (viewBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        // Both loading indicators are hidden because the location is already
                        // known.
                        viewBinding6.loadingBar.setVisibility(View.GONE);
                        final MainListBinding viewBinding7 = fragment.viewBinding;
                        if (viewBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding7.progressBar.setVisibility(View.GONE);
                        fragment.carparkLevel = Integer.parseInt(parts.get(0));
                        fragment.carparkUnit = parts.get(1);
                        // Called once carparkLevel and carparkUnit hold the parsed values.
                        fragment.navigateToCarpark();
                        fragment.setMenuBar(0, "", 1, 0);
                    }
                    else {
                        // With no saved value, the close button and location fields are cleared
                        // and both loading indicators are shown.
                        final MainListBinding viewBinding8 = fragment.viewBinding;
                        if (viewBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding8.closeButton.setVisibility(View.GONE);
                        final MainListBinding viewBinding9 = fragment.viewBinding;
                        if (viewBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding9.leaveTypeText.setVisibility(View.VISIBLE);
                        final MainListBinding viewBinding10 = fragment.viewBinding;
                        if (viewBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding10.weekdayText.setVisibility(View.GONE);
                        fragment.setMenuBar(0, "", 1, 0);
                        final MainListBinding viewBinding11 = fragment.viewBinding;
                        if (viewBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding11.monthText.setText("");
                        final MainListBinding viewBinding12 = fragment.viewBinding;
                        if (viewBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding12.detailText.setText("");
                        final MainListBinding viewBinding13 = fragment.viewBinding;
                        if (viewBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding13.loadingBar.setVisibility(View.VISIBLE);
                        final MainListBinding viewBinding14 = fragment.viewBinding;
                        if (viewBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding14.progressBar.setVisibility(View.VISIBLE);
                    }
                    final MainListBinding viewBinding15 = fragment.viewBinding;
                    if (viewBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Both map-layout cases hide the content scroll and show the toolbar, the
                    // reverse of the else branch below.
                    viewBinding15.contentScroll.setVisibility(View.GONE);
                    final MainListBinding viewBinding16 = fragment.viewBinding;
                    if (viewBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    viewBinding16.toolbarLayout.setVisibility(View.VISIBLE);
                    final MainListBinding viewBinding17 = fragment.viewBinding;
                    if (viewBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // The fragment itself handles close-button clicks, so it must implement
                    // View.OnClickListener.
                    viewBinding17.closeButton.setOnClickListener(fragment);
                    fragment.mapNeedsRefresh = true;
                }
                else {
                    final MainListBinding viewBinding18 = fragment.viewBinding;
                    if (viewBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    viewBinding18.contentScroll.setVisibility(View.VISIBLE);
                    final MainListBinding viewBinding19 = fragment.viewBinding;
                    if (viewBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    viewBinding19.toolbarLayout.setVisibility(View.GONE);
                    fragment.setMenuBar(0, "", 1, 0);
                }
                // Runs on both layout paths, so user following is switched on and the find-me icon
                // is set active whenever this step runs.
                fragment.followUser = true;
                final MainListBinding viewBinding20 = fragment.viewBinding;
                if (viewBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                viewBinding20.backButton.setImageResource(R.drawable.findme_active);
                // webView is nullable; each WebView step below is skipped on its own when it is
                // null, and then no page loads.
                final WebView webView = fragment.webView;
                WebSettings settings;
                if (webView != null) {
                    settings = webView.getSettings();
                }
                else {
                    settings = null;
                }
                if (settings != null) {
                    settings.setJavaScriptEnabled(true);
                }
                final WebView webView2 = fragment.webView;
                if (webView2 != null) {
                    // fragment.new creates inner-class instances that hold a reference to this
                    // fragment.
                    webView2.setWebViewClient(fragment.new MapWebViewClient());
                }
                final WebView webView3 = fragment.webView;
                if (webView3 != null) {
                    webView3.setWebChromeClient(fragment.new MapChromeClient());
                }
                final WebView webView4 = fragment.webView;
                if (webView4 != null) {
                    // The map URL is read only when a WebView exists; checkNotNull throws if no
                    // URL is stored under that key.
                    final String string3 = SessionPreferences.getString("SessionStore.ADSUM_MAP_URL");
                    Intrinsics.checkNotNull(string3);
                    // Loading after both clients are attached lets them receive this page's
                    // callbacks.
                    webView4.loadUrl(string3);
                }
                return;
            }
        }
    }
}
