package app.ui

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.utils.Constants

import app.session.SessionStoreSecure
import app.databinding.WebPageBaseBinding
import app.mobileaccess2.BaseFragment
import app.update.DeferredUiTask

class WebViewFragment : BaseFragment() {


    /**
     * These defaults are replaced from the fragment arguments in onViewCreated, before initUI and
     * the onResume call to refreshMenu read them.
     */
    var webContent = ""

    var screenKey = ""

    var title  = ""

    /**
     * Chooses which menu-bar variant refreshMenu shows.
     */
    var backEnabled = false

    lateinit var viewBinding: WebPageBaseBinding
    /**
     * Kept so that onDestroyView can unregister the exact instance that onViewCreated registered.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    val googleViewerUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url="
    companion object {
        /**
         * The bundle keys written here must match those read in onViewCreated. All four are always
         * set, so the !! reads there succeed for fragments created this way.
         */
        fun newInstance(key :String, content: String, title: String, backEnabled : Boolean):Fragment{
            val args = Bundle().apply {
                putString("SCREEN_KEY", key)
                putString("TITLE", title)
                putString("WEB_CONTENT", content)
                putBoolean("BACK", backEnabled)

            }
            return WebViewFragment().apply { arguments = args }
        }
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity().application as App).component

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        getViewModel()
        // The binding exists only from here on, so every later use of viewBinding must come after
        // onCreateView.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)
        return  viewBinding.root
    }

    /**
     * Each call creates a new BaseViewModel through the factory's create method, and the result of
     * the call in onCreateView is discarded.
     */
    override fun getViewModel(): ViewModel =
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(BaseViewModel::class.java)

    override fun onDestroy() {
        super.onDestroy()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        arguments?.let {
            // Each !! throws if its key is missing, so a fragment built without newInstance must
            // supply every key itself.
            screenKey = it.getString("SCREEN_KEY")!!
            webContent = it.getString("WEB_CONTENT")!!
            backEnabled = it.getBoolean("BACK")
            title = it.getString("TITLE")!!

        }

        // initUI needs both the inflated binding and webContent, which is why it runs only after
        // the arguments are read.
        initUI()

        // Logs the child back-stack height on every change. A fresh listener is made for each
        // view, hence its removal in onDestroyView.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val stackHeight = childFragmentManager.backStackEntryCount
            AppLogger.logger.debug { "BACKPRESSED has fragment in childFrameManager $stackHeight" }

        }.also { childFragmentManager.addOnBackStackChangedListener(it) }

    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        refreshMenu()
        showBottomNavBar()



    }
    fun initUI(){


        viewBinding.webView.settings.javaScriptEnabled = true

        viewBinding.webView.webViewClient = WebClient()
        viewBinding.webView.settings.loadWithOverviewMode = true


        viewBinding.webView.webChromeClient = ProgressChromeClient()
        val isUrl = webContent?.startsWith("http://") == true || webContent?.startsWith("https://") == true
        if(isUrl) {
            try {

                val url = Uri.parse(webContent)
                val woodSquareUrl = Uri.parse("https://portal.example")
                val woodSquareUrl2 = Uri.parse("https://portal.example/offices/occupant")
                // The host comparison ignores case, so a host such as Portal.Example also matches.
                // URLs on any other host receive no session cookies.
                if (woodSquareUrl.host.equals(url.host, true) || woodSquareUrl2.host.equals(url.host, true)) {

                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    val cookies = SessionStoreSecure.getCookies()

                    // Cookies are joined into one a=b;c=d; string. For example, stored cookies
                    // A=1, deleteMe and B=2 plus a remember-me value R=3 produce A=1;B=2;R=3;.
                    val sbCookies = StringBuilder()
                    if (!cookies.isEmpty()) {
                        val iter = cookies.iterator()
                        while (iter.hasNext()) {
                            val cookie = iter.next()
                            AppLogger.logger.debug { cookie }
                            if (cookie != "deleteMe") {
                                sbCookies.append(cookie).append(";")
                            }
                        }
                    }
                    val rememberMeCookie = SessionStoreSecure.getSessionStoreData("SessionStor.REMEMBER_ME_COOKIE")
                    if (!rememberMeCookie.isNullOrEmpty()) {
                        sbCookies.append(rememberMeCookie).append(";")
                    }

                    // An empty builder has length 0, so nothing is written when neither source
                    // yielded a cookie.
                    if (sbCookies.length > 1) {
                        cookieManager.setCookie(url.host, sbCookies.toString())
                    }
                }

            } catch (e: Exception) {
                // Any failure while parsing the URL or reading the session store is only logged,
                // and initUI continues without these cookies.
                AppLogger.logger.error { "Failed to set session cookies" }
            }
        }
        // Swipe-to-refresh stays enabled only while the WebView is at the very top (scrollY 0), so
        // a downward drag inside a scrolled page scrolls the page instead of starting a refresh.
        viewBinding.refreshLayout.viewTreeObserver.addOnScrollChangedListener(
            ViewTreeObserver.OnScrollChangedListener
            {
                viewBinding.refreshLayout.isEnabled =viewBinding.webView.scrollY== 0
            })


        // Handler() binds to the current main-thread looper, so the task runs only after initUI
        // and onViewCreated return, by which time the refresh listener below is already set.
        Handler().post(DeferredUiTask(this@WebViewFragment, isUrl))

        // Set listener for pull to refresh
        viewBinding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                val context = requireContext()
                val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = connectivity.activeNetworkInfo
                // With a connected or connecting network the page reloads and titleText is hidden.
                // Otherwise the spinner started by the swipe is stopped at once and titleText is
                // shown.
                if (netInfo != null && netInfo.isConnectedOrConnecting) {
                    // The spinner stays on until onPageFinished clears it.
                    viewBinding.webView.reload()
                    viewBinding.titleText.visibility=View.GONE
                } else {
                    viewBinding.refreshLayout.isRefreshing = false
                    viewBinding.titleText.visibility=View.VISIBLE
                } // No network connection available
            }
        })


    }

    fun refreshMenu(){
        // Only the third setMenuBar argument depends on backEnabled.
        if(backEnabled){
            setMenuBar(0, title, 1, 0)
        }else{
            setMenuBar(0, title, 17, 0)
        }

    }
    /**
     * Returning true from the shouldOverrideUrlLoading overloads stops the WebView from loading
     * the link itself, and returning false lets it load normally.
     */
    private inner class WebClient : WebViewClient() {

        private fun openWhatsApp(context: Context, url: String) {
            val pm: PackageManager = context.packageManager
            try {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"

                // check if whatsapp is installed to avoid ActivityNotFoundException if it was not installed
                val info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
                //info is not null if the package is installed. then we can use whatsapp because it is installed
                sendIntent.setPackage("com.whatsapp")
                sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(sendIntent, ""))
            } catch (e: PackageManager.NameNotFoundException) {
                val convertAPI= url.replace("whatsapp://", "https://api.whatsapp.com/");
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.data = Uri.parse(convertAPI)
                startActivity(webIntent)
            }
        }

        // Escapes a value for use inside a single-quoted JavaScript string
        private fun jsString(value: Any?): String {
            // Because value is Any?, a null becomes the text null. For example, O'Neil becomes
            // O\'Neil, so the quote cannot end the surrounding literal early.
            return value.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
        }


        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Clears any pull-to-refresh spinner once loading ends, including after reloads
            // started in onRefresh.
            viewBinding.refreshLayout.isRefreshing = false




                // Runs after every finished page, and nothing is injected unless a stored profile
                // exists.
                val user = SessionStoreSecure.getSessionStoreData("SessionStore.USER_PROFILE")
                if (!user.isNullOrEmpty()) {
                    val userInfo = Gson().fromJson(
                        SessionStoreSecure.getSessionStoreData("SessionStore.USER_PROFILE"),
                        AccountInfo::class.java
                    )
                    // Each field is filled only if an element with that id exists, so pages
                    // without these inputs are left unchanged. Every value goes through jsString
                    // so it stays inside its quoted literal.
                    view.evaluateJavascript(
                        "if (document.getElementById('userid')) " +
                                "{ document.getElementById('userid').value ='" + jsString(userInfo.getId()) + "';}" +


                                "if (document.getElementById('username')) { document.getElementById('username').value = " +
                                "'" + jsString(userInfo.getUsername()) + "';}"

                                +" if (document.getElementById('email')) { document.getElementById('email').value = " +
                                "'" + jsString(userInfo.getPersonDetails().email) + "';}"
                                +" if (document.getElementById('contact')) { document.getElementById('contact').value = " +
                                "'" + jsString(userInfo.getPersonDetails().mobileNumber?.numberWithCountryCode) + "';}"

                            ,null)

                }

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Reads the WebView's current URL rather than the url parameter, and the !! throws if
            // either the view or its URL is null.
            val urlString = view!!.url!!
            val urlPath: String = urlString.substringBefore(";jsessionid")

            if(urlPath.endsWith(".pdf")) {
                // Tries a PDF-typed view intent first and then a plain view intent, and shows a
                // toast only when neither finds an activity to handle it.
                with(requireContext()) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(Uri.parse(urlString), "application/pdf")
                        startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
                        } catch (e: Exception) {
                            Toast.makeText(this, this.getString(R.string.no_activity_to_handle), Toast.LENGTH_LONG).show()
                        }
                    }
                }

            }else if (urlString.startsWith("whatsapp://")) {
                openWhatsApp(context!!, urlString)
            }
            else if (urlString.startsWith("feedback://")) {
                swapOnParentFragmentsOnMain(
                    FeedbackFragment.newInstance(
                        screenKey,
                        Constants.PAGE.PAGE_CATEGORY.pageId,
                        null
                    ),
                    screenKey,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )
            }
            else{
                // super.onPageStarted runs only for URLs that none of the branches above handle.
                super.onPageStarted(view,urlString,favicon)
            }
        }
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // The !! throws on a null request. The PDF test uses the full URL string with only the
            // ;jsessionid part removed.
            val url = request!!.url.toString()
            val urlPath: String = url.substringBefore(";jsessionid")
            if(urlPath.endsWith(".pdf")) {
                with(requireContext()) {
                try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(Uri.parse(url), "application/pdf")
                        startActivity(intent)
                } catch (e: Exception) {
                        try {
                            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            Toast.makeText(this, this.getString(R.string.no_activity_to_handle), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                return true
            }else if (url.startsWith("tel:")) {
                // replace removes every tel: occurrence, so tel:12345 passes 12345 to callPhone.
                callPhone(url.replace("tel:", ""))
                return true
            } else if (url.startsWith("mailto:")) {
                sendEmail(url)
                return true
            }  else if (url.startsWith("whatsapp://")) {
                openWhatsApp(context!!, url)
                return true
            }  else if (url.startsWith("feedback://")) {
                swapOnParentFragmentsOnMain(
                    FeedbackFragment.newInstance(
                        screenKey,
                        Constants.PAGE.PAGE_CATEGORY.pageId,
                        null
                    ),
                    screenKey,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )
                return true
            }
            // Any link not matched above, including ordinary http(s) pages, is loaded by the
            // WebView.
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url) ?: return false
            // A URI without a path, such as tel: or mailto:, is read as an empty path.
            val urlPath: String = (uri.path ?: "").substringBefore(";jsessionid")
            if(urlPath.endsWith(".pdf")) {
                with(requireContext()) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(Uri.parse(url), "application/pdf")
                        startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            Toast.makeText(this, this.getString(R.string.no_activity_to_handle), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                return true
            }
            else if (url.startsWith("tel:")) {
                callPhone(url.replace("tel:", ""))
                return true
            } else if (url.startsWith("mailto:")) {
                sendEmail(url)
                return true
            } else if (url.startsWith("feedback://")) {
                swapOnParentFragmentsOnMain(
                    FeedbackFragment.newInstance(
                        screenKey,
                        Constants.PAGE.PAGE_CATEGORY.pageId,
                        null
                    ),
                    screenKey,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )
                return true
            }
            return false
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        /**
         * newProgress runs from 0 to 100. The bar is hidden only at 100 and shown for every lower
         * value, so a new load makes it visible again.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (viewBinding.progressBar != null) {
                viewBinding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    viewBinding.progressBar.visibility = View.GONE
                } else {
                    viewBinding.progressBar.visibility = View.VISIBLE
                }
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {

         }
    }

}
