/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), which no registry serves: an
 * AndroidX Fragment that calls onLazyInitView once, the first time it is shown; its delegate takes the user-visible
 * hint.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
    private final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);
    private boolean lazyInitDone;
    private Bundle savedState;

    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    void dispatchLazyInit() {
        if (!lazyInitDone && !isHidden()) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    /** Called once, when the fragment is first visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }
}
