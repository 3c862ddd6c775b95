/*
 * Shows a web page in a dialog anchored to the bottom of the screen, with a title bar, a back
 * button, a close button and a loading view that offers retry. The factory methods store the URL,
 * an optional title and a top margin in the arguments. On view creation, initView reads them and
 * starts loading, configureWindow styles the dialog window, and the JS bridge is registered
 * through WebHandlerManager with this fragment as its interceptor. Page messages then reach
 * handleMessage, which shows or hides the back button, retitles the dialog or dismisses it. The
 * bridge is unregistered in onDestroy.
 */
package com.velveria.oc.m01.view.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.DensityUtils
import com.velveria.oc.m01.R
import com.velveria.oc.m01.databinding.DialogWebviewBinding
import com.velveria.oc.m01.view.widget.web.WebHandlerManager
import com.velveria.oc.m01.view.widget.web.WebViewCallback
import com.velveria.oc.m01.web.bean.WebTitleBean
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.view.webview.BridgeHandler
import com.prilania.android.view.webview.CallbackHolder
import com.prilania.android.view.webview.LXWebView
import logging3.AppLogger

class WebViewDialogFragment : DialogFragment(), BridgeHandler {

    companion object {
        /**
         * 创建一个WebViewDialogFragment对象，传入一个url
         * @param url 目标链接
         * @return 返回创建的WebViewDialogFragment对象
         */
        fun create(url: String?): WebViewDialogFragment {
            val fragment = WebViewDialogFragment()
            // A new fragment has no arguments yet, so a fresh Bundle is made. Only the URL is
            // stored, so the title reads back as "" and marginTop as 0.0, which means no padding
            // is applied.
            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }
            args.putString("web_url", url)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun createWithMargin(url: String?, title: String?, marginTop: Double): WebViewDialogFragment {
            val fragment = WebViewDialogFragment()
            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }
            args.putString("web_url", url)
            args.putString("web_title", title)
            args.putDouble("marginTop", marginTop)
            fragment.arguments = args
            return fragment
        }

        private const val TAG = "WebViewDialogFrag"
    }

    private lateinit var mBinding: DialogWebviewBinding
    private var webUrl: String? = null
    private var webTitle: String? = null
    private var marginTop: Double = 0.0;
    /**
     * Registered against the inner web view in onViewCreated and unregistered in onDestroy.
     */
    private val webViewHelper = WebHandlerManager()

    private fun initView() {

        // Missing keys fall back to "" and 0.0. Without arguments, the fields keep their initial
        // null and 0.0.
        if (arguments != null) {
            webUrl = requireArguments().getString("web_url", "")
            webTitle = requireArguments().getString("web_title", "")
            marginTop = requireArguments().getDouble("marginTop", 0.0)
        }

        // For example, marginTop 56.0 becomes DensityUtils.dpToPx(56f) pixels of top padding,
        // which pushes the dialog content down.
        if (marginTop > 0){
            //设置顶部间距
            mBinding.root.setPadding(0, DensityUtils.dpToPx(marginTop.toFloat()), 0,0)
        }

        ClickUtils.expandClickArea(mBinding.closeView)
        mBinding.closeView.setOnClickListener { onCloseClicked(it) }


        // With an empty title, the layout's own text stays until the page sends updateWebTitle.
        if (!TextUtils.isEmpty(webTitle)) {
            mBinding.titleView.text = webTitle
        }
        loadWebPage()
        mBinding.backView.setOnClickListener { onBackClicked(it) }
        mBinding.loadingView.setShowRetryLoading(true)
        mBinding.loadingView.setOnRetryClickListener { onRetryClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onBackClicked(view: View) {
        // Going back first and then checking canGoBack hides the button once the step just taken
        // leaves no earlier history.
        mBinding.webView.goBack()
        if(!mBinding.webView.canGoBack()){
            mBinding.backView.visibility = View.GONE
        }
    }

    private fun onRetryClicked(view: View) {
        loadWebPage()
    }

    private fun configureWindow() {
        // Transparent background, bottom gravity, full width, wrap-content height and a 0.7 dim
        // make the dialog a bottom sheet over a darkened screen.
        val window = dialog!!.window ?: return
        val color = ColorDrawable(Color.TRANSPARENT)
        window.setBackgroundDrawable(color)
        window.setWindowAnimations(R.style.SelectShippingCityDialogAnimate)
        window.setDimAmount(0.7f)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

    private fun loadWebPage() {
        // The loading view stays up until onPageStart shows the content. onReceivedError swaps in
        // the error view, whose retry calls this method again.
        mBinding.loadingView.showDefaultLoading()
        mBinding.webView.setCurWebUrl(webUrl)
            .loadWithCallback(object : WebViewCallback() {
                override fun onPageStart() {
                    super.onPageStart()
                    mBinding.loadingView.showContent()
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    mBinding.loadingView.showDefaultError()
                }

                override fun onClose() {
                    super.onClose()
                    // The back button, hidden by onBackClicked or by a "hide" message, becomes
                    // visible again here.
                    mBinding.backView.visibility = View.VISIBLE
                }
            })
    }

    private fun updateTitle(json: String?) {
        // A null result from parsing leaves the current title unchanged.
        val bean = JsonUtils2.fromJsonString<WebTitleBean>(json, WebTitleBean::class.java)
        if (bean != null) {
            mBinding.titleView.text = bean.title
        }
    }

    /** 拦截器  */
    override fun handleMessage(
        handlerName: String,
        webView: LXWebView?,
        data: String?,
        function: CallbackHolder?
    ): Boolean {
        // Returning true marks the message as handled here; names not matched below fall through
        // to false. Only the exact data values "hide" and "show" change visibility, and any other
        // value is only logged.
        if ("displayPopLayerBack" == handlerName) {
            AppLogger.info(TAG, "preHandle: displayPopLayerBack data:$data")
            if ("hide" == data) {
                mBinding.backView.visibility = View.GONE
            } else if ("show" == data) {
                mBinding.backView.visibility = View.VISIBLE
            }
            return true
        }

        if ("updateWebTitle" == handlerName) {
            AppLogger.info(TAG, "preHandle: updateWebTitle data:$data")
            updateTitle(data)
            return true
        }

        // Lets the page close the dialog itself, the same way the close button does.
        if ("closePopWeb" == handlerName) {
            AppLogger.info(TAG, "preHandle: closePopWeb data:$data")
            dismiss()
            return true
        }
        return false
    }

    override fun onHandlerError(
        handlerName: String, view: LXWebView?, data: String?, function: CallbackHolder?, exception: Exception?
    ) {
        super.onHandlerError(
            handlerName, view, data, function, exception
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the BottomDialog theme and the
        // no-title style take effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DialogWebviewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.info(TAG, "onDestroy")
        webViewHelper.unregisterJsBridge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        configureWindow()
        AppLogger.info(TAG, "onViewCreated  url:$webUrl")
        // The interceptor is set right after registration, so this fragment's handleMessage sees
        // the displayPopLayerBack, updateWebTitle and closePopWeb messages.
        webViewHelper.registerJsBridge(mBinding.webView.webview)
        webViewHelper.setInterceptor(this)
    }
}
