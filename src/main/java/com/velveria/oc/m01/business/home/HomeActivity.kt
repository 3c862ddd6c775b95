/*
 * Hosts a navigation bar and a list of fragments stacked in one container, showing one fragment at
 * a time. onCreate inflates the layout, builds the fragment list, adds every fragment to the
 * container along with one menu item whose id is its list index, then installs the selection
 * listener. Selecting an item shows the fragment at the index equal to the item id and hides the
 * rest, so menu ids and list order must stay aligned. Back presses that React Native does not
 * consume fall through to the activity's default back handling.
 */
package com.velveria.oc.m01.business.home

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.jalsania.base.base.BaseSupportActivity
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.prilania.android.reactnative.ReactFragment
import home.binding.HomeActivityBinding
import logging3.AppLogger

class HomeActivity: BaseSupportActivity(), DefaultHardwareBackBtnHandler {
    companion object {
        // 显示下标与所选菜单项id相同的fragment，隐藏其余
        private fun selectTab(activity: HomeActivity, item: MenuItem): Boolean {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // All fragments go into one transaction, so the switch takes effect with a single
            // commit; an item id outside the list range hides every fragment.
            activity.fragments.forEachIndexed { i, fragment ->
                if (i == item.itemId) {
                    transaction.show(fragment)
                } else {
                    transaction.hide(fragment)
                }
            }
            transaction?.commit()
            return true
        }
    }
    //region Attributes

    private lateinit var binding: HomeActivityBinding

    /**
     * Assigned once in onCreate; its order fixes the menu item ids given in addFragments and
     * matched in selectTab.
     */
    private lateinit var fragments: List<Fragment>

    //endregion

    //region Methods

    private fun initView() {
        binding.navigationView.setOnItemSelectedListener {
            selectTab(this, it)
        }
    }

    /**
     * Holds only one React fragment, so addFragments creates a single menu item with id 0 titled
     * tab_0.
     */
    private fun createFragments(): List<Fragment> {
        val result: MutableList<Fragment> = mutableListOf()
        //第一个tab:react
        val reactBundle = Bundle()
        reactBundle.putString("_React_Component_", "Demo")
        reactBundle.putString("bundle", "demo")
        val reactFragment = ReactFragment.newInstance(reactBundle)
        result.add(reactFragment)
        return result
    }

    private fun addFragments(fragments: List<Fragment>) {
        val fragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Every fragment is attached to the same container; the menu item added alongside gets
        // group 0, id i and order 0, which ties item id to list index.
        fragments.forEachIndexed { i, fragment ->
            transaction.add(R.id.fragmentLayout, fragment)
            binding.navigationView.menu.add(0, i, 0, "tab_$i")
        }
        transaction?.commit()
    }

    /**
     * React Native calls this when the JavaScript side leaves a back press unhandled.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.debugFormat("HomeActivity onCreate ${System.currentTimeMillis()}")
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity_home)
        // The list must be set before addFragments and initView, since the selection listener
        // reads this lateinit field.
        this.fragments = this.createFragments()
        this.addFragments(this.fragments)
        this.initView()
    }

    //endregion
}
