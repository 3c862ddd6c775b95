/*
 * Feeds a ViewPager2 from a fixed list of fragments. The page count is the list size, and
 * createFragment returns the list element at the requested position. Both methods return the
 * PatchProxy result instead when isSupported is true.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class FragmentListAdapter(activity: FragmentActivity, val list: List<Fragment>) : FragmentStateAdapter(activity) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5000479, emptyArray(), Int::class.java)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else list.size
    }

    /**
     * The fragment instance stored in the list is returned rather than a new one. A position
     * outside 0 until list.size throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        val proxy = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 5000478, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Fragment::class.java)
        return if (proxy.isSupported) {
            proxy.result as Fragment
        } else list[position]

    }
}
