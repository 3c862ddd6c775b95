/*
 * Hosts the album picker for a PickerSession that callers register under an id, then pass as the
 * EXTRA_OPERATION extra. onCreate looks the session up and finishes at once if it is absent. It
 * connects the session's touch-block, finish, toast and refresh handlers to this activity, and
 * passes process foreground/background and activity resume/pause to the session. Every fragment
 * view is styled through AlbumViewCustomizer. onDestroy always releases the session, but it drops
 * it from the map and resets l_2 only when the activity is truly finishing.
 */
package com.prilania.shell.nativeview.album

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.luck.picture.lib.R
import hk.k_2
import hk.l_2

class LXAlbumPickerActivity : AppCompatActivity() {
    var operation: PickerSession? = null
        private set
    /**
     * Taken from l_2.c().d() in onCreate. onDestroy compares it by identity so it resets only the
     * instance this activity used.
     */
    private var session: k_2? = null
    /**
     * Watches the whole process, not this activity, so the session hears app-wide
     * active/background changes.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            operation?.getAppStateListener()?.invoke("active")
        }

        override fun onStop(owner: LifecycleOwner) {
            operation?.getAppStateListener()?.invoke("background")
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish(): no enter animation, and the b value of O0.e() as the exit
        // animation, when present.
        session?.O0?.e()?.let { overridePendingTransition(0, it.b) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or an id that was never registered gives null, and the activity closes
        // at once.
        operation = operations[intent.getStringExtra(EXTRA_OPERATION)]
        if (operation == null) {
            finish()
            return
        }

        ProcessLifecycleOwner.get().lifecycle.let { lifecycle ->
            lifecycle.addObserver(lifecycleObserver)
            operation?.getAppStateListener()
                ?.invoke(if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) "active" else "background")
        }

        operation?.setTouchBlockHandler { setTouchBlocked(this, it) }
        operation?.setFinishHandler { finishActivity(this) }
        operation?.setToastHandler { showToast(this, it) }
        operation?.setRefreshHandler { refreshFragments(this) }
        // Registered before the fragment is added, so the first fragment's view is styled too.
        // Passing false covers only this manager's own fragments, not nested ones.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?,
            ) {
                AlbumViewCustomizer.customize(view, fragment, operation?.getViewOptions())
            }
        }, false)

        val picker = l_2.c().d()
        session = picker
        val config = picker.O0.c()
        kk.a_2.a(this, config.T(), config.A(), config.W())
        setContentView(R.layout.ps_activity_container)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            val fragment = AlbumPickerFragment()
            com.luck.picture.lib.basic.a_2.a(this, fragment.r1(), fragment)
        }
    }

    override fun onResume() {
        super.onResume()
        operation?.getLifecycleEventListener()?.onHostResume()
    }

    override fun onPause() {
        operation?.getLifecycleEventListener()?.onHostPause()
        super.onPause()
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        operation?.release()
        // A configuration change destroys without finishing, so the id stays registered for the
        // new instance to find.
        if (isFinishing) operations.remove(intent.getStringExtra(EXTRA_OPERATION))
        // Resets l_2 only if its d() is still the session captured here, so a newer picker started
        // in the meantime is left alone.
        l_2.c().takeIf { isFinishing && it.d() === session }?.b()
        operation = null
        session = null
        super.onDestroy()
    }

    companion object {
        /**
         * Keyed by the caller's id, so a second register under the same id replaces the earlier
         * entry.
         */
        private val operations = mutableMapOf<String, PickerSession>()
        const val EXTRA_OPERATION = "lxAlbumOperation"

        fun register(id: String, operation: PickerSession) {
            operations[id] = operation
        }

        // Drops a pending operation, notifying its cancel handler before releasing it.
        fun cancel(id: String) {
            // Does nothing for an id that is not registered.
            operations.remove(id)?.let {
                it.getCancelHandler()?.invoke()
                it.release()
            }
        }

        private fun setTouchBlocked(activity: LXAlbumPickerActivity, blocked: Boolean) {
            // FLAG_NOT_TOUCHABLE makes the window ignore all touches until it is cleared again.
            if (blocked) activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

        private fun finishActivity(activity: LXAlbumPickerActivity) = activity.finish()

        private fun showToast(activity: LXAlbumPickerActivity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        private fun refreshFragments(activity: LXAlbumPickerActivity) {
            // Applies the current view options again to each fragment that has a view, skipping
            // those without one.
            activity.supportFragmentManager.fragments.forEach { fragment ->
                fragment.view?.let { view -> AlbumViewCustomizer.customize(view, fragment, activity.operation?.getViewOptions()) }
            }
        }
    }
}
