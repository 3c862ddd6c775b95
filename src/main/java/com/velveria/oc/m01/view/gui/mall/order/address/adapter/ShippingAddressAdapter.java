/*
 * Renders shipping-address rows as a delegate of a list adapter: each row shows the contact name,
 * the phone, the province, city, county and street joined with no separator, a selected state
 * matched by address id, and a default badge. Tapping a row reports the address to the selection
 * listener. Tapping the edit icon opens EditShippingAddressActivity with the address, and when the
 * host is SelectShippingAddressActivity it also passes that screen's order id, address id,
 * selected address id and tag. Both taps must first pass ClickUtils.isClickAllowed.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ClickUtils;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.address.edit.EditShippingAddressActivity;
import com.velveria.oc.m01.view.gui.mall.order.address.select.SelectShippingAddressActivity;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ShippingAddressAdapter extends BaseAdapterDelegate<ShippingAddressRes, ShippingAddressAdapter.ShippingAddressViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setOnSelectShippingAddressListener is called; row taps are ignored while it is
     * null.
     */
    private OnShippingAddressSelectedListener listener;
    /**
     * Matched against each row's address id; null selects no row.
     */
    private String selectedAddressId;

    public interface OnShippingAddressSelectedListener {
        void onAddressSelected(ShippingAddressRes shippingAddressRes);
    }

    public static class ShippingAddressViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDefault;
        ImageView ivEdit;
        ImageView ivSelected;
        TextView tvAddress;
        TextView tvName;
        TextView tvPhone;

        public ShippingAddressViewHolder(View itemView) {
            super(itemView);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            this.tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            this.tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            this.ivDefault = (ImageView) itemView.findViewById(R.id.iv_default);
            this.ivSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
            this.ivEdit = (ImageView) itemView.findViewById(R.id.iv_edit);
        }
    }

    @Override
    public void bindItem(final ShippingAddressViewHolder viewHolder, int position, final ShippingAddressRes data) {
        // When the proxy handles the call, the whole bind is skipped, including the click
        // listeners.
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), data}, this, changeQuickRedirect, false, 5009395, new Class[]{ShippingAddressViewHolder.class, Integer.TYPE, ShippingAddressRes.class}, Void.TYPE).isSupported) {
            viewHolder.tvName.setText(data.getContactName());
            viewHolder.tvPhone.setText(data.getContactTel());
            // The parts are joined with no separator: Guangdong, Shenzhen, Nanshan and "1 Keji
            // Road" become "GuangdongShenzhenNanshan1 Keji Road", and a null part shows as the
            // text null.
            viewHolder.tvAddress.setText(data.getProvinceName() + data.getCityName() + data.getCountyName() + data.getAddress());
            // Called on the row's address id, so each address must carry a non-null id; a null
            // selectedAddressId simply matches nothing.
            if (data.getAddressId().equals(this.selectedAddressId)) {
                viewHolder.ivSelected.setSelected(true);
            } else {
                viewHolder.ivSelected.setSelected(false);
            }
            // Only the value 1 marks an address as default; any other value hides the badge.
            if (data.getIsDefault() == 1) {
                viewHolder.ivDefault.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivDefault.setVisibility(View.GONE);
            }
            // Both listeners are replaced on every bind, so a recycled row reports its current
            // address and not an earlier one.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    // Tracking runs on every tap, but the listener is called only when the click
                    // is allowed and a listener is set.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009392, new Class[]{View.class}, Void.TYPE).isSupported && ClickUtils.isClickAllowed() && listener != null) {
                        listener.onAddressSelected(data);
                    }
                }
            });
            viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009393, new Class[]{View.class}, Void.TYPE).isSupported && ClickUtils.isClickAllowed()) {
                        Intent intent = new Intent(viewHolder.itemView.getContext(), EditShippingAddressActivity.class);
                        intent.putExtra("shipping_address", data);
                        Context context = viewHolder.itemView.getContext();
                        // Other hosts start the edit screen with only the address extra.
                        if (context instanceof SelectShippingAddressActivity) {
                            SelectShippingAddressActivity activity = (SelectShippingAddressActivity) context;
                            // The edit screen receives these four values under positional keys,
                            // parameter1 to parameter4, in this order.
                            intent.putExtra("parameter1", activity.getOrderId());
                            intent.putExtra("parameter2", activity.getAddressId());
                            intent.putExtra("parameter3", activity.getSelectedAddressId());
                            intent.putExtra("parameter4", activity.getTag());
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /** The address list holds only addresses: every data row is one. */
    @Override
    public boolean isForItem(ShippingAddressRes item, int position) {
        return true;
    }

    @Override
    public ShippingAddressViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5009394, new Class[]{ViewGroup.class}, ShippingAddressViewHolder.class);
        if (proxyResult.isSupported) {
            return (ShippingAddressViewHolder) proxyResult.result;
        }
        // attachToRoot is false because the list attaches the row; the parent supplies the layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_shipping_address, parent, false);
        return new ShippingAddressViewHolder(view);
    }

    public void setOnSelectShippingAddressListener(OnShippingAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect as rows are next bound, since this setter does not refresh the list.
     */
    public void setSelectedAddressId(String addressId) {
        this.selectedAddressId = addressId;
    }
}
