/*
 * Inflates a view-binding layout for the picture-editing fragment and returns its root as the
 * fragment's view. Before inflating, onCreateView consults PatchProxy, and a supported result is
 * returned as the view instead.
 */
package com.velveria.oc.m01.business.community.ui.picEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velveria.oc.m01.business.community.databinding.CommunityFragmentPicEditBinding
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

internal class PicEditFragment : Fragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned only on the unpatched path of onCreateView, so reading it before that, or after a
     * patched onCreateView, hits an uninitialised lateinit and throws.
     */
    private lateinit var mBinding: CommunityFragmentPicEditBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                inflater,
                container,
                savedInstanceState
            ),
            this,
            changeQuickRedirect,
            false,
            5000568,
            arrayOf<Class<*>>(
                LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java
            ),
            View::class.java
        )
        if (result.isSupported) {
            return result.result as View
        }
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mBinding = CommunityFragmentPicEditBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
