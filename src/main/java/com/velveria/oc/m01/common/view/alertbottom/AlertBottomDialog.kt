/*
 * Shows a list of AlertAction rows in a dialog docked to the bottom of the screen. Callers add
 * actions and an optional cancel listener, then show the dialog from a fragment or an activity,
 * and any exception thrown while showing is logged rather than passed on. Once the activity is
 * created, the window is set to full width with a transparent background, cancel events are
 * forwarded, and the row adapter is built over the action list. Tapping a row runs only that
 * action's own listener.
 */
package com.velveria.oc.m01.common.view.alertbottom

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.velveria.oc.m01.common.BR
import com.velveria.oc.m01.common.R
import com.velveria.oc.m01.common.databinding.AlertBottomDialogBinding
import com.jalsania.base.utils.DeviceUtils2
import logging3.AppLogger
import recyclerbinding.BaseListAdapter
import recyclerbinding.BindingListAdapter
import recyclerbinding.OnItemClickListener

class AlertBottomDialog : AppCompatDialogFragment() {

    private lateinit var mBinding: AlertBottomDialogBinding
    private var cancelListener: DialogInterface.OnCancelListener? = null
    /**
     * The adapter is built from this list in onActivityCreated, so add actions before the dialog
     * is shown.
     */
    private val actions: MutableList<AlertAction> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.comm_layout_dialog_alert_bottom, container, false
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
    }

    fun addAction(alertAction: AlertAction) {
        actions.add(alertAction)
    }

    /**
     * True only while the fragment is added and not detached.
     */
    fun isActive(): Boolean {
        return isAdded && !isDetached
    }

    fun showFromFragment(fragment: Fragment) {
        show(fragment.childFragmentManager, "LXAlertDialog")
    }

    fun showFromActivity(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "LXAlertDialog")
    }

    /**
     * The base show commits a fragment transaction, which can throw, for example after the host
     * has saved its state. Such errors are printed and logged here, and the dialog is then not
     * shown.
     */
    override fun show(manager: FragmentManager, s: String?) {
        try {
            super.show(manager, s)
        } catch (e: Exception) {
            e.printStackTrace()
           AppLogger.debugFormat(e.message ?: "",e)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so mBinding is already set when setupAdapter uses it.
        val window = dialog!!.window
        val attributes = window!!.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // A transparent window background lets the layout's own shape show at the edges.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches that cancel the dialog reach cancelListener. A plain
        // dismiss does not call it.
        dialog!!.setOnCancelListener { dialog -> notifyCancel(this@AlertBottomDialog, dialog) }
        setupAdapter()
    }

    private fun setupAdapter() {
        val adapter = AlertAdapter(actions, R.layout.comm_layout_dialog_alert_bottom_item, BR.item)
        adapter.setOnItemClickListener(AlertItemClickListener())
        mBinding.recyclerView.adapter = adapter
    }

    private fun notifyCancel(dialog: AlertBottomDialog, di: DialogInterface) {
        if (dialog.cancelListener != null) {
            dialog.cancelListener!!.onCancel(di)
        }
    }

    internal class AlertItemClickListener : OnItemClickListener<AlertAction> {
        override fun onItemClick(
            adapter: BaseListAdapter<*>,
            view: View,
            item: AlertAction?,
            position: Int
        ) {
            // Rows without a listener do nothing when tapped.
            if (item != null && item.listener != null) {
                item.listener!!.onClick(view)
            }
        }
    }

    internal class AlertAdapter(list: List<AlertAction>, layoutRes: Int, bindingVariable: Int) :
        BindingListAdapter<AlertAction>(list, layoutRes, bindingVariable) {
        override fun bindItem(holder: BaseListAdapter.ViewHolder, base: AlertAction, position: Int) {
            // No divider above the first item; cancel-style items get a thicker one
            val view = holder.itemView.findViewById<View>(R.id.lineView)!!
            if (position == 0) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                // Style strings other than the two known ones leave the height unchanged.
                if (AlertAction.STYLE_DEFAULT == base.style) {
                    view.layoutParams.height = DeviceUtils2.dpToPx(1f)
                } else if (AlertAction.STYLE_CANCEL == base.style) {
                    view.layoutParams.height = DeviceUtils2.dpToPx(3f)
                }
            }
            // The divider is adjusted first, then the base class binds the item to its binding
            // variable.
            super.bindItem(holder, base, position)
        }
    }
}
