/*
 * Shows ProductDetailRes.ProposalBean items as a bottom-anchored, full-width dialog whose rows
 * navigate to the tapped proposal. Callers fill the list with addProposals, then open the dialog
 * with showFromFragment or showFromActivity. onCreateView inflates the data binding, and
 * onActivityCreated sizes the window and builds the adapter over the collected list. The adapter
 * is built once and nothing notifies it, so proposals must be added before the dialog is shown.
 * Errors from showing are caught and logged instead of thrown.
 */
package com.velveria.oc.m01.view.gui.home.video.widget

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.jalsania.community.entity.responsebody.ProductDetailRes
import com.velveria.oc.m01.R
import com.velveria.oc.m01.BR
import com.velveria.oc.m01.databinding.ProposalDialogAlertBottomBinding
import com.velveria.oc.m01.view.gui.home.video.helper.ProductNavigator
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import logging3.AppLogger

import recyclerbinding.BaseListAdapter
import recyclerbinding.BindingListAdapter
import recyclerbinding.OnItemClickListener

class ProposalDialogFragment : AppCompatDialogFragment() {
    /**
     * Backing list handed to ProposalAdapter in setupProposalList. It only grows, through
     * addProposals.
     */
    private val proposals: MutableList<ProductDetailRes.ProposalBean> = ArrayList()
    /**
     * Assigned in onCreateView and read in setupProposalList, which runs later from
     * onActivityCreated.
     */
    private lateinit var binding: ProposalDialogAlertBottomBinding

    private fun setupProposalList() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002995, arrayOfNulls<Class<*>?>(0), Void.TYPE).isSupported) {
            return
        }
        // BR.proposal is the data binding variable each row is bound to.
        val adapter = ProposalAdapter(proposals, R.layout.layout_proposal_dialog_bottom_item, BR.proposal)
        adapter.setOnItemClickListener(ProposalItemClickListener())
        binding.listView.adapter = adapter

        binding.icClose.setOnClickListener(View.OnClickListener { v: View? -> onCancelDialog(v) })
    }

    private fun onCancelDialog(view: View?) {
        // The click is reported to tracking before the guard, so it is recorded even when the
        // guard skips the cancel.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view)
        if (PatchProxy.proxy(arrayOf(this, view), null, changeQuickRedirect, true, 5002999, arrayOf(ProposalDialogFragment::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Cancelling is skipped when the fragment has no dialog.
        if (dialog != null) {
            dialog!!.cancel()
        }
    }

    /**
     * Opens the tapped proposal through ProductNavigator, passing the bean (which may be null) and
     * an empty string. The position is not used.
     */
    class ProposalItemClickListener : OnItemClickListener<ProductDetailRes.ProposalBean> {
        override fun onItemClick(adapter: BaseListAdapter<*>, view: View, bean: ProductDetailRes.ProposalBean?, position: Int) {
            if (!PatchProxy.proxy(arrayOf(adapter, view, bean, Integer.valueOf(position)), this, changeQuickRedirect, false, 5002986, arrayOf(BaseListAdapter::class.java, View::class.java, ProductDetailRes.ProposalBean::class.java, Integer.TYPE), Void.TYPE).isSupported) {
                ProductNavigator.navigateToProposal(bean, "")
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ProposalAdapter(list: List<ProductDetailRes.ProposalBean>?, layoutRes: Int, bindingVariable: Int) : BindingListAdapter<ProductDetailRes.ProposalBean>(list, layoutRes, bindingVariable) {
        /**
         * Adds nothing beyond the guard to the base class's binding of the row.
         */
        override fun bindItem(holder: BaseListAdapter.ViewHolder, bean: ProductDetailRes.ProposalBean, position: Int) {
            if (!PatchProxy.proxy(arrayOf(holder, bean, Integer.valueOf(position)), this, changeQuickRedirect, false, 5002987, arrayOf(BaseListAdapter.ViewHolder::class.java, ProductDetailRes.ProposalBean::class.java, Integer.TYPE), Void.TYPE).isSupported) {
                super.bindItem(holder, bean, position)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val patchRedirect = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 5002988, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        return if (patchRedirect.isSupported) patchRedirect.result as View else {
            // attachToRoot is false because DialogFragment attaches the returned view itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_proposal_dialog_alert_bottom, container, false)
            binding.root
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (!PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 5002989, arrayOf(Bundle::class.java), Void.TYPE).isSupported) {
            super.onActivityCreated(savedInstanceState)
            // dialog!! throws if the fragment has no dialog, so this relies on the fragment being
            // shown as a dialog.
            val dialogWindow = dialog!!.window
            val params = dialogWindow!!.attributes
            // Anchors the window at the bottom, stretched to full width and as tall as its
            // content.
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = params
            //设置背景
            val bmpDrawable = BitmapDrawable(resources, null as Bitmap?)
            // A BitmapDrawable without a bitmap draws nothing, so the window's default background
            // is replaced by an empty one.
            dialogWindow.setBackgroundDrawable(bmpDrawable)
            dialog!!.setOnCancelListener { di ->
                if (!PatchProxy.proxy(arrayOf<Any>(di), null, changeQuickRedirect, true, 5002998, arrayOf<Class<*>?>(DialogInterface::class.java), Void.TYPE).isSupported) {
                    di.cancel()
                }
            }
            // Runs after the binding and window are set up, so the adapter sees whatever
            // addProposals has collected by now.
            setupProposalList()
        }
    }

    fun addProposals(proposals: List<ProductDetailRes.ProposalBean>) {
        if (PatchProxy.proxy(arrayOf(proposals), this, changeQuickRedirect, false, 5002990, arrayOf(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // No adapter notification follows, so proposals added while the dialog is showing are not
        // announced to the list.
        this.proposals.addAll(proposals)
    }

    /**
     * True only while the fragment is added and not detached; for example, a removed fragment
     * returns false because isAdded is false.
     */
    fun isActive(): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5002993, arrayOfNulls<Class<*>?>(0), Boolean::class.javaPrimitiveType)
        return if (patchRedirect.isSupported) patchRedirect.result as Boolean else isAdded && !isDetached
    }

    /**
     * Uses the fragment's child manager, so the dialog belongs to that fragment. Both show methods
     * use the tag "ProposalDialog".
     */
    fun showFromFragment(fragment: Fragment) {
        if (PatchProxy.proxy(arrayOf(fragment), this, changeQuickRedirect, false, 5002992, arrayOf(Fragment::class.java), Void.TYPE).isSupported) {
            return
        }
        show(fragment.childFragmentManager, "ProposalDialog")
    }

    fun showFromActivity(activity: FragmentActivity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 5002991, arrayOf(FragmentActivity::class.java), Void.TYPE).isSupported) {
            return
        }
        show(activity.supportFragmentManager, "ProposalDialog")
    }

    /**
     * Catches any Exception from super.show, such as the IllegalStateException raised once the
     * manager's state is saved. It logs the exception, so a failed show leaves the dialog hidden
     * without crashing the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(arrayOf(manager, tag), this, changeQuickRedirect, false, 5002994, arrayOf(FragmentManager::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            super.show(manager, tag)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // A null message is logged as an empty string.
            AppLogger.debugFormat(exception.message ?: "", exception)
        }
    }

    /**
     * Static, shared by all instances and passed to every guard in this class. It is null unless
     * assigned.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
