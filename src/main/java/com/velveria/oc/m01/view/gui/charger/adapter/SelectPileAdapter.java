/*
 * A RecyclerView adapter that lists charging piles, one row each with the pile name and an icon
 * picked by color type, and keeps track of one selected pile. setPiles and setSelectedPile store
 * their value and redraw every row through notifyDataSetChanged. onBindViewHolder marks a row
 * selected when its pile is the same object as selectedPile, and hooks up a click handler. A click
 * goes to onPileClick, which records the pile and tells the listener but does not refresh rows
 * itself, so the highlight moves only once rows are bound again. Most methods first ask PatchProxy
 * whether to skip their own body.
 */
package com.velveria.oc.m01.view.gui.charger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.charger.entity.responsebody.MyChargingPileRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * 选择充电桩
 *
 */
public class SelectPileAdapter extends RecyclerView.Adapter<SelectPileAdapter.ViewHolder> {

    /**
     * Passed into every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null until setPiles runs; getItemCount then reports 0, so no row is bound.
     */
    private List<MyChargingPileRes> piles;
    /**
     * Taken from the parent in onCreateViewHolder and used only to get a LayoutInflater.
     */
    private Context context;
    private OnPileSelectListener listener;
    /**
     * Compared by reference, not by equals, when rows are bound.
     */
    private MyChargingPileRes         selectedPile;

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007869, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as empty.
        if (piles != null) {
            return piles.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007868, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The pile is captured by the click handler below, so a click reports the pile this row
        // was last bound to.
        MyChargingPileRes pile = piles.get(position);
        holder.tvName.setText(piles.get(position).getPileName());
        // A pile with the same content but held in a different object is not highlighted.
        holder.itemView.setSelected(pile == selectedPile);
        // A color type of 2 gives the gray icon; any other value gives the normal icon.
        holder.pileIvColorType.setImageResource(piles.get(position).getColorType() == 2 ?
                R.drawable.user_charging_pile_icon_item_gray :
                R.drawable.user_charging_pile_icon_item);
        // Each bind installs a new handler, replacing the one left on a reused row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                onPileClick(pile, view);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007867, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_select_pile, parent, false);
        return new ViewHolder(view);
    }

    public void setPiles(List<MyChargingPileRes> piles) {
        if (PatchProxy.proxy(new Object[]{piles}, this, changeQuickRedirect, false, 5007865, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.piles = piles;
        // Redraws every row, not only the ones that changed.
        notifyDataSetChanged();
    }

    /**
     * A null listener is allowed, since onPileClick checks for it before calling.
     */
    public void setOnPileSelectListener(OnPileSelectListener l) {
        this.listener = l;
    }

    public void setSelectedPile(MyChargingPileRes pile) {
        if (PatchProxy.proxy(new Object[]{pile}, this, changeQuickRedirect, false, 5007866, new Class[]{MyChargingPileRes.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedPile = pile;
        // A full refresh moves the highlight to the new pile.
        notifyDataSetChanged();
    }

    private void onPileClick(MyChargingPileRes pile, View v) {
        if (PatchProxy.proxy(new Object[]{pile, v}, this, changeQuickRedirect, false, 5007870, new Class[]{MyChargingPileRes.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // No notify call follows, so the old and new rows keep their current look until bound
        // again.
        selectedPile = pile;
        if (listener != null) {
            listener.onPileSelected(pile);
        }
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which goes through
     * SelectPileAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.pile_iv_color_type)
        ImageView pileIvColorType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPileSelectListener {
        void onPileSelected(MyChargingPileRes pile);
    }

}
