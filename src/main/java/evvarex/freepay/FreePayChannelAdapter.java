/*
 * Renders a list of free-pay channels in a RecyclerView through CommonAdapter, which inflates the
 * fixed row layout and calls convert for each bound position. convert fills one row from the item
 * and its position, choosing the divider, icon and status color from codes the item carries.
 */
package evvarex.freepay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velveria.mall.entity.responsebody.FreePayChannelRes;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds each FreePayChannelRes to one row of evvarex_item_free_channel, showing the channel
 * icon, name and sign status.
 */
public class FreePayChannelAdapter extends CommonAdapter<FreePayChannelRes> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list is handed to CommonAdapter together with the fixed row layout.
     */
    public FreePayChannelAdapter(Context context, List<FreePayChannelRes> mDatas) {
        super(context, R.layout.evvarex_item_free_channel, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, FreePayChannelRes item, int position) {
        // When the patch proxy reports it handles this call, nothing below runs.
        if (PatchProxy.proxy(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect,
                false, 5003530,
                new Class[]{ViewHolder.class, FreePayChannelRes.class, int.class},
                void.class).isSupported) {
            return;
        }
        ImageView ivChannelIcon = holder.getView(R.id.payChannelIcon);
        TextView tvChannelName = holder.getView(R.id.channelName);
        TextView tvFreeStatus = holder.getView(R.id.freeState);
        tvChannelName.setText(item.getPayChannelName());
        View line = holder.getView(R.id.line);
        // The divider is hidden on the first row and shown on every other one; both branches are
        // needed because ViewHolders are reused across positions.
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // Only T040401 and T040402 pick an icon; any other type code leaves the ImageView
        // untouched.
        if ("T040401".equals(item.getPayChannelType())) {
            ivChannelIcon.setImageResource(R.drawable.icon_alipay);
        } else if ("T040402".equals(item.getPayChannelType())) {
            ivChannelIcon.setImageResource(R.drawable.icon_wx_free_pay);
        }
        tvFreeStatus.setText(item.getSignStatusName());
        // Status code 1 gets base_black_20; any other value, including unknown codes, gets
        // base_black_60. The color is set on both branches for the same reuse reason as the
        // divider.
        if (1 == item.getSignStatusCode()) {
            tvFreeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.base_black_20));
        } else {
            tvFreeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.base_black_60));
        }
    }
}
