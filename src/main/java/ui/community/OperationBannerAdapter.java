/*
 * Binds operation entries into banner cells. Each cell loads the entry's image from its image path
 * and shows its name as the title and its subtitle in the second text view. Binding depends only
 * on the item, so position is ignored apart from the PatchProxy check.
 */
package ui.community;

import android.content.Context;
import android.widget.TextView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zhy.adapter.recyclerview.CommonAdapter;

import image.ImageOptions;

import java.util.List;

public class OperationBannerAdapter extends CommonAdapter<RecommedBean.OperationBean> {
    public static ChangeQuickRedirect changeQuickRedirect;


    public OperationBannerAdapter(Context context, List<RecommedBean.OperationBean> datas) {
        super(context, R.layout.community_item_content_operation, datas);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecommedBean.OperationBean recommendItem, int position) {
        // Binding is skipped entirely when the PatchProxy result reports isSupported.
        if (PatchProxy.proxy(new Object[]{holder, recommendItem, new Integer(position)}, this, changeQuickRedirect, false, 5003738, new Class[]{com.zhy.adapter.recyclerview.base.ViewHolder.class, RecommedBean.OperationBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        UniversalView imageView = holder.getView(R.id.iv_content);
        TextView title = holder.getView(R.id.tv_title);
        TextView num = holder.getView(R.id.tv_num);
        // A new ImageOptions is built on each bind, so no option state carries over between rows.
        ImageOptions imageOptions = new ImageOptions(1);
        imageOptions.setLocalPath(recommendItem.getImage());
        imageView.preloadImage(imageOptions);
        // getImage supplies the image path, while getName and getSubTitle supply the two text
        // lines.
        title.setText(recommendItem.getName());
        num.setText(recommendItem.getSubTitle());
    }
}
