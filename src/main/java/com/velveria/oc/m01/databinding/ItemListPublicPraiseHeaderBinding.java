/*
 * Binds the LinearLayout root of R.layout.item_list_public_praise_header to typed fields: a
 * vehicle-name row, the average fuel and power rows with their texts, score text and count, a
 * ScoreWidget, an arrow icon and the rv_dimension RecyclerView. inflate delegates to
 * inflateWithParent, which inflates the layout and hands the root to bind. bind resolves the
 * eleven required children through nested null checks. It returns a binding only when all of them
 * are present; otherwise it throws with the first missing id. Every static entry first gives
 * PatchProxy.proxy a chance to supply the result, and returns that result when isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.ScoreWidget;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListPublicPraiseHeaderBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call below; this class reads it but never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout layoutVehicleName;
    @NonNull
    public final LinearLayout llAverageFuel;
    @NonNull
    public final LinearLayout llAveragePower;
    @NonNull
    public final RecyclerView rvDimension;
    @NonNull
    public final TextView tvAverageFuelConsumption;
    @NonNull
    public final TextView tvAveragePowerConsumption;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvScoreCount;
    @NonNull
    public final IconFontImageView viewArrow;
    @NonNull
    public final ScoreWidget viewScore;
    @NonNull
    public final TextView viewVehicleName;
    /**
     * The LinearLayout passed to bind, which getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind, once all eleven views are known
     * to be non-null.
     */
    private ItemListPublicPraiseHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutVehicleName, @NonNull LinearLayout llAverageFuel, @NonNull LinearLayout llAveragePower, @NonNull RecyclerView rvDimension, @NonNull TextView tvAverageFuelConsumption, @NonNull TextView tvAveragePowerConsumption, @NonNull TextView tvScore, @NonNull TextView tvScoreCount, @NonNull IconFontImageView viewArrow, @NonNull ScoreWidget viewScore, @NonNull TextView viewVehicleName) {
        this.rootView = rootView;
        this.layoutVehicleName = layoutVehicleName;
        this.llAverageFuel = llAverageFuel;
        this.llAveragePower = llAveragePower;
        this.rvDimension = rvDimension;
        this.tvAverageFuelConsumption = tvAverageFuelConsumption;
        this.tvAveragePowerConsumption = tvAveragePowerConsumption;
        this.tvScore = tvScore;
        this.tvScoreCount = tvScoreCount;
        this.viewArrow = viewArrow;
        this.viewScore = viewScore;
        this.viewVehicleName = viewVehicleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemListPublicPraiseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy result reports isSupported, its result is cast and returned, and
        // inflateWithParent is never called.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005139, new Class[]{LayoutInflater.class}, ItemListPublicPraiseHeaderBinding.class);
        if (proxy.isSupported) {
            return (ItemListPublicPraiseHeaderBinding) proxy.result;
        }
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemListPublicPraiseHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, alongside Boolean.TYPE in
        // the type list.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005140, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListPublicPraiseHeaderBinding.class);
        if (proxy.isSupported) {
            return (ItemListPublicPraiseHeaderBinding) proxy.result;
        }
        // The inflater never attaches the view itself; the add below does it when asked, and then
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_list_public_praise_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may throw NullPointerException if the inflated layout lacks a required id.
        return bind(root);
    }

    @NonNull
    public static ItemListPublicPraiseHeaderBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005141, new Class[]{View.class}, ItemListPublicPraiseHeaderBinding.class);
        if (proxy.isSupported) {
            return (ItemListPublicPraiseHeaderBinding) proxy.result;
        }
        // id is reassigned before each lookup, so when any check fails it still holds the id that
        // was not found.
        int id = R.id.layoutVehicleName;
        // Each cast is to a fixed widget class; a view that has the right id but a different class
        // throws ClassCastException instead of the missing-view error.
        LinearLayout layoutVehicleName = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutVehicleName != null) {
            id = R.id.ll_average_fuel;
            LinearLayout llAverageFuel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llAverageFuel != null) {
                id = R.id.ll_average_power;
                LinearLayout llAveragePower = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llAveragePower != null) {
                    id = R.id.rv_dimension;
                    RecyclerView rvDimension = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvDimension != null) {
                        id = R.id.tv_average_fuel_consumption;
                        TextView tvAverageFuelConsumption = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvAverageFuelConsumption != null) {
                            id = R.id.tv_average_power_consumption;
                            TextView tvAveragePowerConsumption = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAveragePowerConsumption != null) {
                                id = R.id.tv_score;
                                TextView tvScore = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvScore != null) {
                                    id = R.id.tv_score_count;
                                    TextView tvScoreCount = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvScoreCount != null) {
                                        id = R.id.viewArrow;
                                        IconFontImageView viewArrow = (IconFontImageView) ViewBindings.findChildViewById(view, id);
                                        if (viewArrow != null) {
                                            id = R.id.view_score;
                                            ScoreWidget viewScore = (ScoreWidget) ViewBindings.findChildViewById(view, id);
                                            if (viewScore != null) {
                                                id = R.id.viewVehicleName;
                                                TextView viewVehicleName = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (viewVehicleName != null) {
                                                    // Innermost branch, reached only when all eleven
                                                    // lookups returned non-null; view must be a
                                                    // LinearLayout or this cast throws.
                                                    return new ItemListPublicPraiseHeaderBinding((LinearLayout) view, layoutVehicleName, llAverageFuel, llAveragePower, rvDimension, tvAverageFuelConsumption, tvAveragePowerConsumption, tvScore, tvScoreCount, viewArrow, viewScore, viewVehicleName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_score is absent, the chain stops at the tvScore check with id equal to
        // R.id.tv_score, so tv_score_count and later ids are never searched, and the message ends
        // with id/tv_score.
        String missingId = view.getResources().getResourceName(id);
        // Only the first absent view is named; fixing it may expose the next one on a later call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
