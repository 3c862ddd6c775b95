/*
 * Binds operation entries into cells sized so that three fit across the screen. The title appears
 * only when the name is non-empty, and the content line is always hidden. The item layout is the
 * same one OperationSquareLayoutAdapter uses, but sizing and visibility are decided per item here
 * rather than by flags.
 */
package ui.community;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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

public class OperationThreeSquareAdapter extends CommonAdapter<RecommedBean.OperationBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single options instance reused for every row, with its path reset on each bind.
     */
    private final ImageOptions imageOptions = new ImageOptions(1);

    public OperationThreeSquareAdapter(Context context, List<RecommedBean.OperationBean> datas) {
        super(context, R.layout.community_item_operation_three_square, datas);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecommedBean.OperationBean recommendItem, int position) {
        // Returns early when the PatchProxy result reports isSupported.
        if (PatchProxy.proxy(new Object[]{holder, recommendItem, new Integer(position)}, this, changeQuickRedirect, false, 5003741, new Class[]{com.zhy.adapter.recyclerview.base.ViewHolder.class, RecommedBean.OperationBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        UniversalView imageView = holder.getView(R.id.imageContent);
        imageOptions.setLocalPath(recommendItem.getImage());
        imageView.preloadImage(imageOptions);

        // 三列等宽正方形
        int width = DeviceUtils2.getScreenWidth(imageView.getContext()) - DeviceUtils2.dpToPx(66);
        // Integer division splits what remains after the 66 dp margin into three columns. For
        // example, with a 1080-pixel screen and dpToPx(66) returning 198, (1080 - 198) / 3 = 294.
        width = width / 3;
        imageView.getLayoutParams().width = width;
        // Height equals width, so each image is square.
        imageView.getLayoutParams().height = width;

        TextView titleText = holder.getView(R.id.titleText);
        TextView contentText = holder.getView(R.id.contentText);
        titleText.setText(recommendItem.getName());
        // TextUtils.isEmpty treats null and "" alike, so a missing name hides the title instead of
        // showing empty space.
        titleText.setVisibility(TextUtils.isEmpty(recommendItem.getName()) ? View.GONE : View.VISIBLE);

        // Always hidden in this adapter, whatever the item holds.
        contentText.setVisibility(View.GONE);
    }
}
