package app.crop;

import android.text.TextUtils;

/**
 * Paging cursor of a feed: next is the server's token for the following page, version the data
 * version the server paged from. An empty next means the first page (a refresh); after a
 * response, a blank next means no more pages.
 */
public class UpgradeInfo {
    private String next;
    private String version;

    public String getNext() {
        return next;
    }

    public String getVersion() {
        return version;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Back to the first page; the version is kept.
     */
    public void reset() {
        next = null;
    }

    public boolean isNextEmpty() {
        return TextUtils.isEmpty(next);
    }

    public boolean isNextBlank() {
        return next == null || next.trim().isEmpty();
    }
}
