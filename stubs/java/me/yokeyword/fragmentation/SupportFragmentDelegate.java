/*
 * Stand-in for Fragmentation's SupportFragmentDelegate (me.yokeyword.fragmentation), which no registry serves: the
 * user-visible hint, which (as in Fragmentation) only acts on a resumed fragment: shown to the user, it gets its
 * lazy init if it has not had it yet.
 */
package me.yokeyword.fragmentation;

public class SupportFragmentDelegate {
    private final SupportFragment fragment;

    SupportFragmentDelegate(SupportFragment fragment) {
        this.fragment = fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && fragment.isResumed()) {
            fragment.dispatchLazyInit();
        }
    }
}
