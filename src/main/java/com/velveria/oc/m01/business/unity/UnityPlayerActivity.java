/*
 * Full-screen Activity that hosts a UnityPlayer view and forwards lifecycle, configuration, memory
 * and input callbacks to it. onCreate passes the "unity" intent extra through processIntentExtra,
 * then builds the player that every later callback uses. Pause and resume follow onPause/onResume
 * normally, but follow onStart/onStop when resizable multi-window is allowed. Apart from
 * processIntentExtra and onUnityPlayerQuitted, each method first calls PatchProxy and returns its
 * result, skipping the body, when that result is supported.
 */
package com.velveria.oc.m01.business.unity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and used by every forwarding callback below. Subclasses can reach it.
     */
    protected UnityPlayer unityPlayer;

    // Hook for subclasses to adjust the value passed under the "unity" intent extra.
    public String processIntentExtra(String str) {
        // The default returns the value unchanged. The argument is null when the intent has no
        // "unity" extra.
        return str;
    }

    @Override // com.unity3d.player.IUnityPlayerLifecycleEvents
    public void onUnityPlayerQuitted() {
    }

    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyEvent}, this, changeQuickRedirect, false, 5018087, new Class[]{KeyEvent.class}, Boolean.TYPE);
        // Events with action 2 (KeyEvent.ACTION_MULTIPLE) go straight to the player. All other
        // events take normal dispatch, which reaches onKeyDown and onKeyUp below.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : keyEvent.getAction() == 2 ? this.unityPlayer.injectEvent(keyEvent) : super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 5018085, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
        // The framework applies the change first, then the player is told about the new
        // configuration.
        this.unityPlayer.configurationChanged(configuration);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5018075, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before any content is set, so
        // it comes before setContentView.
        requestWindowFeature(1);
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("unity");
        // The processed value is written back to the intent before the player is constructed, so
        // any later reader of the intent sees the hook's result rather than the raw extra.
        getIntent().putExtra("unity", processIntentExtra(stringExtra));
        this.unityPlayer = new UnityPlayer(this, this);
        setContentView(this.unityPlayer);
        this.unityPlayer.requestFocus();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The player is torn down before super.onDestroy, while the Activity is still intact.
        this.unityPlayer.destroy();
        super.onDestroy();
    }

    @Override // android.app.Activity
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 5018091, new Class[]{MotionEvent.class}, Boolean.TYPE);
        // Generic motion events go to the player, and its return value reports whether they were
        // consumed.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.unityPlayer.injectEvent(motionEvent);
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, 5018089, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // The key code argument is unused. The whole event goes to the player, and the player's
        // answer is returned; onKeyUp does the same.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.unityPlayer.injectEvent(keyEvent);
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, 5018088, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.unityPlayer.injectEvent(keyEvent);
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public void onLowMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLowMemory();
        // onLowMemory and onTrimMemory at level 15 both end in this same player call.
        this.unityPlayer.lowMemory();
    }

    @Override // com.unity3d.player.IUnityPlayerLifecycleEvents
    public void onUnityPlayerUnloaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the player unloads, the task moves to the back instead of the Activity finishing.
        moveTaskToBack(true);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5018077, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new intent goes only to the player. It is not stored with setIntent, so getIntent
        // still returns the launching intent.
        this.unityPlayer.newIntent(intent);
    }

    @Override // android.app.Activity
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // When resizable windows are allowed, the player is not paused here; onStop pauses it
        // instead.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        this.unityPlayer.pause();
    }

    @Override // android.app.Activity
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The player resumes here only in the non-resizable case, mirroring onPause.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        this.unityPlayer.resume();
    }

    @Override // android.app.Activity
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // This is the inverse test of onResume. Start and stop drive the player only when
        // resizable windows are allowed, so in each mode exactly one callback pair pauses and
        // resumes it.
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        this.unityPlayer.resume();
    }

    @Override // android.app.Activity
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        this.unityPlayer.pause();
    }

    @Override // android.app.Activity
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 5018090, new Class[]{MotionEvent.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.unityPlayer.injectEvent(motionEvent);
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks2
    public void onTrimMemory(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5018084, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTrimMemory(i);
        // Only level 15 (ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) triggers lowMemory.
        // Every other level goes only to the framework.
        if (i != 15) {
            return;
        }
        this.unityPlayer.lowMemory();
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public void onWindowFocusChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5018086, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowFocusChanged(z);
        // Both gaining and losing focus are forwarded, after the framework has handled the change.
        this.unityPlayer.windowFocusChanged(z);
    }
}
