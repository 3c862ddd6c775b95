// Stand-in for the Unity runtime's player view (unity-classes.jar, not served; the car-model scene
// needs Unity's native engine): a plain FrameLayout that keeps its lifecycle state and the messages
// sent to the scene.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Messages sent to the scene: gameObject, method, argument. */
    public static final List<String[]> SENT = new ArrayList<>();
    private boolean running;
    private boolean destroyed;

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        synchronized (SENT) {
            SENT.add(new String[]{gameObject, method, arg});
        }
    }

    public void resume() { running = !destroyed; }
    public void pause() { running = false; }
    public void destroy() { running = false; destroyed = true; }
    public void windowFocusChanged(boolean hasFocus) { }
    public void lowMemory() { }
    public void configurationChanged(Configuration config) { }
    public void newIntent(Intent intent) { }
    public boolean injectEvent(InputEvent event) { return running; }
}
