/*
 * Binds operation entries into cells sized from the screen width, using the same item layout as
 * OperationThreeSquareAdapter. The constructor computes one square size, and every bind applies it
 * to the image and the content column. Title and content visibility follow two flags that default
 * to false and are applied only when a row is bound.
 */
package ui.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zhy.adapter.recyclerview.CommonAdapter;

import image.ImageOptions;

import java.util.List;

public class OperationSquareLayoutAdapter extends CommonAdapter<RecommedBean.OperationBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared across rows, and its path is replaced on each bind before preloading.
     */
    private final ImageOptions imageOptions = new ImageOptions(1);
    private int squareSize;
    private boolean showTitle;
    private boolean showContent;

    public OperationSquareLayoutAdapter(Context context, List<RecommedBean.OperationBean> datas) {
        super(context, R.layout.community_item_operation_three_square, datas);
        int screenWidth = DeviceUtils2.getScreenWidth(context);
        // Integer math with the multiplication first, so 189/390 scales the width without
        // truncating to zero. For a 1080-pixel screen, 1080 * 189 = 204120, and 204120 / 390 =
        // 523.
        squareSize = screenWidth * 189 / 390;
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecommedBean.OperationBean recommendItem, int position) {
        // Binding is skipped when the PatchProxy result reports isSupported.
        if (PatchProxy.proxy(new Object[]{holder, recommendItem, new Integer(position)}, this, changeQuickRedirect, false, 5003742, new Class[]{com.zhy.adapter.recyclerview.base.ViewHolder.class, RecommedBean.OperationBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View contentSquare = holder.getView(R.id.contentSquare);
        UniversalView imageView = holder.getView(R.id.imageContent);
        imageOptions.setLocalPath(recommendItem.getImage());
        imageView.preloadImage(imageOptions);
        // The existing layout params object is changed in place, not replaced.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = squareSize;
        // The image height is three quarters of the width. With squareSize 523 this gives 523 * 3
        // / 4 = 392 after integer division.
        layoutParams.height = squareSize * 3 / 4;
        // The content column gets the same width as the image, so its text lines up under the
        // picture.
        contentSquare.getLayoutParams().width = squareSize;

        TextView titleText = holder.getView(R.id.titleText);
        TextView contentText = holder.getView(R.id.contentText);
        titleText.setText(recommendItem.getName());
        titleText.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        contentText.setText(recommendItem.getSubTitle());
        contentText.setVisibility(showContent ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否展示底部内容区域
     *
     * @param showContent
     */
    public void setShowContent(boolean showContent) {
        // Stores the flag only. The new value is applied when rows are next bound.
        this.showContent = showContent;
    }

    /**
     * 是否展示title
     *
     * @param showTitle
     */
    public void setShowTitle(boolean showTitle) {
        // Takes effect on the next bind of each row, like setShowContent.
        this.showTitle = showTitle;
    }


}
