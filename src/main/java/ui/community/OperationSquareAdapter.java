/*
 * Binds operation entries into square cells that each show an image, a title and a content line.
 * Title and content visibility come from two adapter-wide flags, which default to false, so both
 * texts stay hidden until the setters turn them on. The setters do not refresh the list, so they
 * affect only rows bound after they are called.
 */
package ui.community;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zhy.adapter.recyclerview.CommonAdapter;

import image.ImageOptions;

import java.util.List;

public class OperationSquareAdapter extends CommonAdapter<RecommedBean.OperationBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean showTitle;
    private boolean showContent;
    /**
     * One options object is shared by all rows, and each bind overwrites its local path just
     * before passing it to preloadImage.
     */
    private final ImageOptions imageOptions = new ImageOptions(1);

    public OperationSquareAdapter(Context context, List<RecommedBean.OperationBean> datas) {
        super(context, R.layout.community_item_operation_square, datas);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecommedBean.OperationBean recommendItem, int position) {
        // Returns without binding when the PatchProxy result reports isSupported.
        if (PatchProxy.proxy(new Object[]{holder, recommendItem, new Integer(position)}, this, changeQuickRedirect, false, 5003740, new Class[]{com.zhy.adapter.recyclerview.base.ViewHolder.class, RecommedBean.OperationBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        UniversalView imageView = holder.getView(R.id.imageContent);
        imageOptions.setLocalPath(recommendItem.getImage());
        imageView.preloadImage(imageOptions);

        TextView titleText = holder.getView(R.id.titleText);
        TextView contentText = holder.getView(R.id.contentText);

        titleText.setText(recommendItem.getName());

        titleText.setText(recommendItem.getName());
        // GONE removes the view from layout rather than leaving a blank gap, so cells with hidden
        // text take less space.
        titleText.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        contentText.setText(recommendItem.getSubTitle());
        // The subtitle is set even when the view is hidden, so turning showContent on later needs
        // only a rebind, with no other data change.
        contentText.setVisibility(showContent ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否展示底部内容区域
     *
     * @param showContent
     */
    public void setShowContent(boolean showContent) {
        // Only stores the flag. Rows already on screen keep their old visibility until they are
        // bound again.
        this.showContent = showContent;
    }

    /**
     * 是否展示title
     *
     * @param showTitle
     */
    public void setShowTitle(boolean showTitle) {
        // Same rule as setShowContent: set the flag before binding or refresh afterwards.
        this.showTitle = showTitle;
    }


}
