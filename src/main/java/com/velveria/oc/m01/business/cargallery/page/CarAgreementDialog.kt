/*
 * Hosts a fragment supplied by the caller inside a centered, wrap-sized dialog with a transparent
 * background. onCreateView inflates the layout and places the fragment into its content container.
 * onActivityCreated then sizes the window, applies the stored outside-touch setting and wires up
 * dismissal. Dismissing runs the dialog fragment's own onDismiss and then the listener given to
 * setOnDismissListener, and destroying the hosted fragment dismisses the dialog. Views looked up
 * through findViewCached are memoized until the view hierarchy is destroyed.
 */
package com.velveria.oc.m01.business.cargallery.page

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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.jalsania.base.base.HttpDisposableFragment
import com.velveria.oc.m01.R
import com.velveria.oc.m01.databinding.AppAgreementDialogCommonBinding
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger

class CarAgreementDialog(
    fragment: HttpDisposableFragment
) : AppCompatDialogFragment() {

    /**
     * Used by the framework when it re-creates the dialog. The shown fragment's callbacks were set
     * by the caller and are not restored, so the re-created dialog closes (onActivityCreated).
     */
    constructor() : this(HttpDisposableFragment())

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The hosted content fragment; it is attached in onCreateView, so assigning it afterwards does
     * not change what an already created dialog shows.
     */
    var fragment: HttpDisposableFragment = fragment
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(
                    value
                ), this, changeQuickRedirect, false, 5001235, arrayOf<Class<*>>(HttpDisposableFragment::class.java), Void.TYPE).isSupported) {


                return
            }
            field = value
        }

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var mBinding: AppAgreementDialogCommonBinding

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * View cache keyed by resource id, filled by findViewCached and emptied when the view is
     * destroyed.
     */
    val views: MutableMap<Int, View> = mutableMapOf()

    /**
     * Kept so that a value set before the dialog exists is applied in onActivityCreated.
     */
    private var canceledOnTouchOutside: Boolean = true

    fun clearViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5001241, arrayOf<Class<*>>(), Void.TYPE).isSupported) {


            return
        }
        views.clear()
    }

    /**
     * Returns a cached view or looks it up in this fragment's root view. Before onCreateView or
     * after the view is gone it returns null, and misses are not cached, so a later call tries
     * again.
     */
    fun findViewCached(id: Int): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(
                id
            ), this, changeQuickRedirect, false, 5001242, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), View::class.java)
        if (result.isSupported) {
            return result.result as View?

        }
        var view = views[id]
        if (view == null) {
            // not cached yet: look it up in the fragment's root view
            view = this.view?.findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                (if (cancel) 1 else 0).toByte()
            ), this, changeQuickRedirect, false, 5001238, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE).isSupported) {


            return
        }
        // The field is updated even when no dialog exists yet; in that case the call on the next
        // line does nothing.
        canceledOnTouchOutside = cancel
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                savedInstanceState
            ), this, changeQuickRedirect, false, 5001237, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {


            return
        }
        super.onActivityCreated(savedInstanceState)
        // Skips all window setup when state is being restored.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        val dialog = dialog!!
        val window = dialog.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what applies the new gravity and size.
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Replaces the dialog's dismiss listener: it first runs this fragment's onDismiss, then
        // forwards to the listener set by setOnDismissListener.
        dialog.setOnDismissListener {
            onDismiss(it)
            notifyDismiss(it)
        }
        // Closes the dialog when the hosted fragment is destroyed. The observer removes itself
        // first so it acts only once, and an exception from dismiss is printed rather than thrown.
        fragment.lifecycle.addObserver(object: LifecycleObserver{
            @JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
			
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5001234, arrayOf<Class<*>>(), Void.TYPE).isSupported) {


                    return
                }
                fragment.lifecycle.removeObserver(this)
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(
				inflater, 
				container, 
				savedInstanceState
			), this, changeQuickRedirect, false, 5001236, arrayOf<Class<*>>(
				LayoutInflater::class.java, 
				ViewGroup::class.java, 
				Bundle::class.java
			), View::class.java)
        if (result.isSupported) {
			return result.result as View
            
            
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.app_agreement_dialog_common, container, false)
        // The content fragment goes into contentLayout of the inflated layout through the child
        // fragment manager; commit schedules the transaction rather than running it at once.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.contentLayout, fragment)
        }.commit()
        return mBinding.root
    }

    /**
     * The cached views belong to the destroyed hierarchy, so they are dropped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Only stores the listener; it is called from the dismiss handler set up in onActivityCreated.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                listener
            ), this, changeQuickRedirect, false, 5001239, arrayOf<Class<*>>(DialogInterface.OnDismissListener::class.java), Void.TYPE).isSupported) {


            return
        }
        this.dismissListener = listener
    }

    private fun notifyDismiss(dialogInterface: DialogInterface) {
        if (PatchProxy.proxy(arrayOf<Any?>(
				this, 
				dialogInterface
			), null, changeQuickRedirect, true, 5001243, arrayOf<Class<*>>(
				CarAgreementDialog::class.java, 
				DialogInterface::class.java
			), Void.TYPE).isSupported) {
			
            
            return
        }
        dismissListener?.onDismiss(dialogInterface)
    }

    override
    /**
     * Any exception from showing is printed and logged instead of reaching the caller, so the
     * dialog may simply not appear.
     */
    fun show(manager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                manager, 
                tag
            ), this, changeQuickRedirect, false, 5001240, arrayOf<Class<*>>(
                FragmentManager::class.java, 
                String::class.java
            ), Void.TYPE).isSupported) {


            return
        }
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logThrowable(e.message ?: "", e)
        }
    }
}
