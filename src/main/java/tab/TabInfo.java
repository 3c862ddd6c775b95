/*
 * A plain holder with no logic. A tab's page fills it through the setters when
 * TabListener.createTabInfo is called, and the getters hand each value back as last set; no setter
 * checks or converts its value.
 */
package tab;

/**
 * What a home-screen tab shows in the bottom bar (title, icon-font glyphs as string resources, normal and
 * selected) and how its page behaves (title bar, scrolling, swipe-back, enabled).
 */
public class TabInfo {

    private String title;
    /**
     * Both icon ids stay 0 until set, and title stays null.
     */
    private int iconRes;
    private int selectedIconRes;
    private boolean titleBarHidden;
    /**
     * enabled and scrollEnabled start true, so a tab is enabled and scrolls unless switched off.
     */
    private boolean enabled = true;
    private boolean scrollEnabled = true;
    /**
     * swipeEnabled and titleBarHidden start false, so swipe-back stays off and the title bar shows
     * unless set.
     */
    private boolean swipeEnabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public void setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
    }

    public boolean isTitleBarHidden() {
        return titleBarHidden;
    }

    public void setTitleBarHidden(boolean titleBarHidden) {
        this.titleBarHidden = titleBarHidden;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
