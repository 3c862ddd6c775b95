package share;

import com.prilania.android.share.page.ShareDialog;
import com.velveria.oc.m01.share.entry.share.result.ProductApi;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;

/**
 * Where the app registers its share page and the API that reports finished shares.
 */
public final class ShareRegistry {
    private static volatile ShareDialog shareDialog;

    private ShareRegistry() {
    }

    /**
     * Registers the share page and hands the product API to ShareResultManager, which reports each
     * finished share through it.
     */
    public static void register(ShareDialog dialog, ProductApi productApi) {
        setShareDialog(dialog);
        ShareResultManager.getInstance().setProductApi(productApi);
    }

    public static void setShareDialog(ShareDialog dialog) {
        shareDialog = dialog;
    }
}
