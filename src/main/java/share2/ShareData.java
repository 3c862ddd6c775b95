/*
 * Holds the title, content, image and url of a share plus a click callback. Each string getter
 * returns an empty string in place of null.
 */
package share2;

import com.velveria.oc.m01.share.bean.ShareBean;
import com.prilania.shield.ChangeQuickRedirect;

public class ShareData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String content;
    private String image;
    private String url;
    private ShareItemClickListener itemClickListener;

    /**
     * Callback with the chosen ShareBean and a channel string. setOnItemClickListener stores it,
     * and getItemClickListener returns null until one is set.
     */
    public interface ShareItemClickListener {
        void onItemClick(ShareBean shareBean, String channel);
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public ShareItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnItemClickListener(ShareItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
