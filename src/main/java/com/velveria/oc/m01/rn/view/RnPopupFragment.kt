/*
 * Shows a bottom-anchored dialog whose layout hosts a ReactFragment built from this fragment's
 * bundle. The bundle comes in through the constructor, is saved in onSaveInstanceState and
 * restored in onCreate, so a recreated dialog builds its child from the same arguments.
 * onCreateDialog makes the window, onCreateView inflates the layout, attaches the child and binds
 * the title views, and onActivityCreated then sizes and animates the window. The title setters
 * only take effect once onCreateView has bound the views.
 */
package com.velveria.oc.m01.rn.view

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import com.jalsania.base.utils.ClickUtils
import com.velveria.oc.m01.R
import com.prilania.android.reactnative.ReactFragment

class RnPopupFragment : AppCompatDialogFragment {
    private var frameLayout: View? = null
    private var rnLayout: View? = null
    private var titleView: TextView? = null
    private var midTitleView: TextView? = null
    private var scrollView: ViewGroup? = null
    /**
     * Arguments passed to ReactFragment.newInstance2; the no-argument constructor starts with an
     * empty bundle, which onCreate may replace with the saved one.
     */
    var bundle:Bundle

    constructor():super(){
        this.bundle = Bundle()
    }

    constructor(bundle: Bundle):super(){
        this.bundle = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the restored bundle is the one the child fragment
        // receives.
        savedInstanceState?.getBundle(KEY_RN_BUNDLE)?.let { bundle = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(KEY_RN_BUNDLE, bundle)
    }

    private companion object {
        const val KEY_RN_BUNDLE = "rn_popup_bundle"
    }

    /**
     * Filled by findCachedView and emptied in onDestroyView, so entries never outlive the view
     * hierarchy they came from.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    // Looks up a view in the fragment's root view, caching hits by id.
    fun findCachedView(i: Int): View? {
        val viewCache = viewCache
        var findViewById: View? = viewCache[i]
        if (findViewById == null) {
            // If the root view does not exist yet or the id is absent, null is returned and
            // nothing is cached, so a later call tries again.
            val rootView = view ?: return null
            findViewById = rootView.findViewById(i) ?: return null
            viewCache[i] = findViewById
        }
        return findViewById
    }

    fun showMidTitle(str: String?) {
        // Null or empty text leaves both titles as they are.
        if (TextUtils.isEmpty(str)) {
            return
        }
        val textView = midTitleView
        // Does nothing until initViews has bound both views; otherwise the mid title is shown in
        // place of the regular title, which is hidden.
        if (textView != null && titleView != null) {
            textView.visibility = View.VISIBLE
            titleView!!.visibility = View.GONE
            midTitleView!!.text = str
        }
    }

    fun setTitleText(str: String?) {
        if (TextUtils.isEmpty(str)) {
            return
        }
        if (titleView != null) {
            titleView!!.text = str
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        val attributes: WindowManager.LayoutParams
        super.onActivityCreated(bundle)
        val window = dialog?.window
        // Relies on onCreateDialog having produced the dialog, so its window is expected to be
        // present here.
        window!!.setWindowAnimations(R.style.AnimBottom)
        attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        // The bottom-anchored window fills the screen both ways.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = Dialog(activity!!, R.style.BottomDialog)
        // It must be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawableResource(R.drawable.pop_order_bg_tran)
        // A tap outside the window dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        val inflate = layoutInflater.inflate(R.layout.pop_rn_view, viewGroup)
        val fragment: Fragment    = ReactFragment.newInstance2(this.bundle)
        val transaction = childFragmentManager.beginTransaction()
        // The child takes over the scroll_view container. commit only schedules the transaction,
        // so the child is attached after this method returns.
        transaction.replace(R.id.scroll_view,fragment)
        transaction.commit()
        initViews(inflate)
        return inflate
    }

    private fun initViews(view: View) {
        val imageView = view.findViewById<ImageView>(R.id.iv_close)
        scrollView = view.findViewById(R.id.scroll_view)
        frameLayout = view.findViewById(R.id.frameLayout)
        rnLayout = view.findViewById(R.id.rn_layout)
        titleView = view.findViewById(R.id.tv_title)
        midTitleView = view.findViewById(R.id.tv_mid_title)
        ClickUtils.expandClickArea(imageView)
        // Tapping the close icon dismisses the dialog.
        imageView!!.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy. Clearing them makes findCachedView
        // look up fresh views from the next view that is created.
        clearViewCache()
    }
}
