/*
 * Mutable holder for one item's title, time string and checked flag, exposed through plain getters
 * and setters with no validation.
 */
package detail;

import com.prilania.shield.ChangeQuickRedirect;

public class ItemInfo {
    /**
     * Public static hook field of the patch framework type; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean checked;
    private String time;
    private String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
