/*
 * Binds the children of the view_widget_top_title_info layout to typed public fields. Control
 * enters through an inflate overload, which inflates that layout and passes its root on, or goes
 * straight to bind with a root the caller already has. bind looks up twenty-one children by id in
 * a fixed order and builds the binding only if none is missing, so every field of a binding it
 * builds is non-null. Otherwise it reports the first missing id in a NullPointerException. Every
 * static entry point first calls PatchProxy.proxy with the shared changeQuickRedirect field and,
 * when the result is marked isSupported, returns it in place of its own work.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.map.widget.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 顶栏信息布局（油量、电量、充电）的ViewBinding类
 */
public final class TopTitleInfoBinding implements ViewBinding {
    /**
     * Each of the three static factories passes this to PatchProxy.proxy on every call; no code in
     * this class writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exposed through getRoot; bind fills this and viewRoot from the same rootView, so both name
     * one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Filled from R.id.iv_car_img, the first of bind's lookups.
     */
    @NonNull
    public final ImageView carImage;

    @NonNull
    public final ImageView electricityIcon;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final ImageView oilIcon;

    /**
     * Filled from R.id.ll_charging and cast to LinearLayout; a view of another type under that id
     * makes bind throw ClassCastException rather than report a missing view.
     */
    @NonNull
    public final LinearLayout chargingLayout;

    @NonNull
    public final RelativeLayout enduranceLayout;

    /**
     * Filled from R.id.ll_middle; this field and oilLayout take the place of
     * FoldTopTitleInfoBinding's enduranceElectricityLayout and middleRightLayout, and both
     * bindings share their remaining ids.
     */
    @NonNull
    public final LinearLayout middleLayout;

    /**
     * Filled from R.id.ll_oil, looked up right after ll_middle, so a root lacking both reports
     * ll_middle.
     */
    @NonNull
    public final LinearLayout oilLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final RelativeLayout warningLayout;

    @NonNull
    public final ProgressBar chargingProgress;

    /**
     * Refers to the root itself; bind assigns it by casting rootView, so it has no id of its own
     * to look up and can never be the id named in the missing-view message.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    @NonNull
    public final TextView chargeStatusText;

    @NonNull
    public final TextView chargingPercentText;

    @NonNull
    public final TextView chargingValueText;

    @NonNull
    public final TextView electricityValueText;

    @NonNull
    public final TextView enduranceText;

    @NonNull
    public final TextView enduranceUnitText;

    @NonNull
    public final TextView modifyTimeText;

    @NonNull
    public final TextView oilValueText;

    @NonNull
    public final TextView topLineText;

    /**
     * Filled from R.id.tv_warning, bind's final lookup.
     */
    @NonNull
    public final TextView warningText;

    /**
     * Only bind calls this private constructor, after checking each view for null; it assigns the
     * twenty-three arguments without further checks.
     */
    private TopTitleInfoBinding(@NonNull RelativeLayout root, @NonNull ImageView carImage, @NonNull ImageView electricityIcon, @NonNull ImageView errorIcon, @NonNull ImageView oilIcon, @NonNull LinearLayout chargingLayout, @NonNull RelativeLayout enduranceLayout, @NonNull LinearLayout middleLayout, @NonNull LinearLayout oilLayout, @NonNull LinearLayout topLayout, @NonNull RelativeLayout warningLayout, @NonNull ProgressBar chargingProgress, @NonNull RelativeLayout viewRoot, @NonNull TextView chargeStatusText, @NonNull TextView chargingPercentText, @NonNull TextView chargingValueText, @NonNull TextView electricityValueText, @NonNull TextView enduranceText, @NonNull TextView enduranceUnitText, @NonNull TextView modifyTimeText, @NonNull TextView oilValueText, @NonNull TextView topLineText, @NonNull TextView warningText) {
        this.root = root;
        this.carImage = carImage;
        this.electricityIcon = electricityIcon;
        this.errorIcon = errorIcon;
        this.oilIcon = oilIcon;
        this.chargingLayout = chargingLayout;
        this.enduranceLayout = enduranceLayout;
        this.middleLayout = middleLayout;
        this.oilLayout = oilLayout;
        this.topLayout = topLayout;
        this.warningLayout = warningLayout;
        this.chargingProgress = chargingProgress;
        this.viewRoot = viewRoot;
        this.chargeStatusText = chargeStatusText;
        this.chargingPercentText = chargingPercentText;
        this.chargingValueText = chargingValueText;
        this.electricityValueText = electricityValueText;
        this.enduranceText = enduranceText;
        this.enduranceUnitText = enduranceUnitText;
        this.modifyTimeText = modifyTimeText;
        this.oilValueText = oilValueText;
        this.topLineText = topLineText;
        this.warningText = warningText;
    }

    /**
     * Hands back the RelativeLayout from construction; the covariant return type spares callers a
     * cast from View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is inflated standalone
     * and never added to any parent.
     */
    @NonNull
    public static TopTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Arguments and their declared types go to PatchProxy.proxy as two parallel arrays; the
        // Class array must keep describing this overload's parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5012343, new Class[]{LayoutInflater.class}, TopTitleInfoBinding.class);
        // When the proxy reports isSupported, the delegation below never runs; the proxy's result
        // is cast to TopTitleInfoBinding and returned.
        if (result.isSupported) {
            return (TopTitleInfoBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false; with true, addView is called on
     * it and throws NullPointerException.
     */
    @NonNull
    public static TopTitleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, true as 1 and false as 0, and Boolean.TYPE stands for
        // it in the Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5012344, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TopTitleInfoBinding.class);
        if (result.isSupported) {
            return (TopTitleInfoBinding) result.result;
        }
        // Passing false for attachToRoot makes inflate return the new layout root instead of
        // parent; a non-null parent still lends its layout parameters to that root, and attaching
        // is left to the next step.
        View root = inflater.inflate(R.layout.view_widget_top_title_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the root is already in parent when bind runs, so a missing
        // view throws with the inflated root left attached.
        return bind(root);
    }

    /**
     * Checks a root view and binds its children; each lookup sits inside the success branch of the
     * previous one, and any null falls through every branch to the throw at the end.
     */
    @NonNull
    public static TopTitleInfoBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5012345, new Class[]{View.class}, TopTitleInfoBinding.class);
        if (result.isSupported) {
            return (TopTitleInfoBinding) result.result;
        }
        // id always holds the id most recently tried, so it names the failing view when control
        // reaches the throw. Example: if iv_car_img through ll_endurance are found but ll_middle
        // is absent, id is left equal to R.id.ll_middle.
        int id = R.id.iv_car_img;
        // A null from findChildViewById means no child carries the id; a child of the wrong class
        // instead fails the cast with ClassCastException.
        ImageView carImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (carImage != null) {
            id = R.id.iv_electricity_icon;
            ImageView electricityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (electricityIcon != null) {
                id = R.id.iv_error;
                ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (errorIcon != null) {
                    id = R.id.iv_oil_icon;
                    ImageView oilIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (oilIcon != null) {
                        id = R.id.ll_charging;
                        LinearLayout chargingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (chargingLayout != null) {
                            id = R.id.ll_endurance;
                            RelativeLayout enduranceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (enduranceLayout != null) {
                                id = R.id.ll_middle;
                                LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (middleLayout != null) {
                                    id = R.id.ll_oil;
                                    LinearLayout oilLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (oilLayout != null) {
                                        id = R.id.ll_top;
                                        LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (topLayout != null) {
                                            id = R.id.ll_warning;
                                            RelativeLayout warningLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (warningLayout != null) {
                                                id = R.id.pb_charging;
                                                ProgressBar chargingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (chargingProgress != null) {
                                                    // The cast of rootView leaves id unchanged and runs
                                                    // only after the eleven lookups above succeed, so a
                                                    // non-RelativeLayout root that also lacks an earlier
                                                    // child reports the missing id instead of failing
                                                    // this cast.
                                                    RelativeLayout viewRoot = (RelativeLayout) rootView;
                                                    id = R.id.tv_charge_status;
                                                    TextView chargeStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (chargeStatusText != null) {
                                                        id = R.id.tv_charging_percent;
                                                        TextView chargingPercentText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (chargingPercentText != null) {
                                                            id = R.id.tv_charging_value;
                                                            TextView chargingValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (chargingValueText != null) {
                                                                id = R.id.tv_electricity_value;
                                                                TextView electricityValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (electricityValueText != null) {
                                                                    id = R.id.tv_endurance;
                                                                    TextView enduranceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (enduranceText != null) {
                                                                        id = R.id.tv_endurance_unit;
                                                                        TextView enduranceUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (enduranceUnitText != null) {
                                                                            id = R.id.tv_modify_time;
                                                                            TextView modifyTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (modifyTimeText != null) {
                                                                                id = R.id.tv_oil_value;
                                                                                TextView oilValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (oilValueText != null) {
                                                                                    id = R.id.tv_top_line;
                                                                                    TextView topLineText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (topLineText != null) {
                                                                                        id = R.id.tv_warning;
                                                                                        TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (warningText != null) {
                                                                                            // Built only when every lookup succeeded; rootView
                                                                                            // is cast a second time for root, and the argument
                                                                                            // order mirrors the constructor's parameters, which
                                                                                            // follow the lookup order.
                                                                                            return new TopTitleInfoBinding((RelativeLayout) rootView, carImage, electricityIcon, errorIcon, oilIcon, chargingLayout, enduranceLayout, middleLayout, oilLayout, topLayout, warningLayout, chargingProgress, viewRoot, chargeStatusText, chargingPercentText, chargingValueText, electricityValueText, enduranceText, enduranceUnitText, modifyTimeText, oilValueText, topLineText, warningText);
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
        // Resolves the failing id to its full resource name, package:id/entry; in the example
        // above, the entry is ll_middle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull return; the message joins the fixed prefix with that name
        // via concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
