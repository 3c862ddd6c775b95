/*
 * A mutable bean with no logic: each getter returns its field as last set, and no setter validates
 * a value or ties one field to another. A message count and a red point can therefore both be set
 * at once, and it is up to the reader to pick which badge to show.
 */
package tabbar;

/**
 * One tab of the home screen's bottom bar: its title, its icon-font glyphs (normal and selected,
 * string resources), optional downloaded icon files that replace them, its badge (a message count
 * or a red point) and whether it opens only for a signed-in user.
 */
public class TabItem {
    private String title;
    private int normalIconId;
    private int selectIconId;
    /**
     * Both paths stay null until set, and nothing here checks that the file exists.
     */
    private String normalIconPath;
    private String selectIconPath;
    /**
     * Not clamped: a zero or negative count is stored as given.
     */
    private int messageCount;
    private boolean redPoint;
    private boolean needLogin;
    /**
     * enabled and visible start true, so a new item shows and opens until switched off; needLogin,
     * redPoint and titleBarHidden start false.
     */
    private boolean enabled = true;
    private boolean visible = true;
    private boolean titleBarHidden;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNormalIconId() {
        return normalIconId;
    }

    /**
     * Writes normalIconId, which getNormalIconId reads back; the setter has the same name TabInfo
     * uses for this value.
     */
    public void setIconRes(int iconRes) {
        this.normalIconId = iconRes;
    }

    public int getSelectIconId() {
        return selectIconId;
    }

    /**
     * Writes selectIconId, which getSelectIconId reads back.
     */
    public void setSelectedIconRes(int iconRes) {
        this.selectIconId = iconRes;
    }

    public String getNormalIconPath() {
        return normalIconPath;
    }

    public void setNormalIconPath(String normalIconPath) {
        this.normalIconPath = normalIconPath;
    }

    public String getSelectIconPath() {
        return selectIconPath;
    }

    public void setSelectIconPath(String selectIconPath) {
        this.selectIconPath = selectIconPath;
    }

    public int getMessageCount() {
        return messageCount;
    }


    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public boolean hasRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }


    /**
     * Returns the flag that setNeedLogin stores.
     */
    public boolean requiresLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isTitleBarHidden() {
        return titleBarHidden;
    }

    public void setTitleBarHidden(boolean titleBarHidden) {
        this.titleBarHidden = titleBarHidden;
    }
}
