/*
 * Binds the children of the view_widget_top_title_info_fold layout to typed public fields, so
 * callers can use them without looking them up. The inflate overloads inflate the layout and hand
 * its root to bind, and callers that already hold a root call bind directly. bind resolves
 * twenty-one children by id in one fixed order and constructs the object only when all are found,
 * so every field is non-null once bind builds it. Otherwise it throws a NullPointerException
 * naming the first missing id. Each static entry point first consults PatchProxy.proxy with the
 * shared changeQuickRedirect field and returns the proxy's result when that result reports
 * isSupported.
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

public final class FoldTopTitleInfoBinding implements ViewBinding {
    /**
     * Both inflate overloads and bind read this field and pass it to PatchProxy.proxy on every
     * call; this class never assigns it, so any value it holds is set from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot; bind passes rootView for both this and viewRoot, so the two fields
     * always refer to the same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Bound from R.id.iv_car_img, the first id bind looks up, so a root with none of the expected
     * children reports iv_car_img.
     */
    @NonNull
    public final ImageView carImage;

    @NonNull
    public final ImageView electricityIcon;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final ImageView oilIcon;

    @NonNull
    public final LinearLayout chargingLayout;

    /**
     * Bound from R.id.ll_endurance and cast to RelativeLayout, so the layout must declare that id
     * on a RelativeLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout enduranceLayout;

    /**
     * Bound from R.id.ll_endurance_electricity; this field and middleRightLayout are where this
     * binding differs from TopTitleInfoBinding, whose bind looks up ll_middle and ll_oil in their
     * place.
     */
    @NonNull
    public final LinearLayout enduranceElectricityLayout;

    /**
     * Bound from R.id.ll_middle_right; its lookup comes right after ll_endurance_electricity, so a
     * root missing both reports ll_endurance_electricity.
     */
    @NonNull
    public final RelativeLayout middleRightLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final RelativeLayout warningLayout;

    @NonNull
    public final ProgressBar chargingProgress;

    /**
     * Same object as root: bind fills it by casting rootView, not by an id lookup, so it needs no
     * child id and never appears in the missing-view message.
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
     * Bound from R.id.tv_warning, the final lookup in bind; the binding is constructed only after
     * this lookup succeeds.
     */
    @NonNull
    public final TextView warningText;

    /**
     * Private, so instances come only from bind, which has already null-checked every view; the
     * constructor stores the arguments as given and checks nothing itself.
     */
    private FoldTopTitleInfoBinding(@NonNull RelativeLayout root, @NonNull ImageView carImage, @NonNull ImageView electricityIcon, @NonNull ImageView errorIcon, @NonNull ImageView oilIcon, @NonNull LinearLayout chargingLayout, @NonNull RelativeLayout enduranceLayout, @NonNull LinearLayout enduranceElectricityLayout, @NonNull RelativeLayout middleRightLayout, @NonNull LinearLayout topLayout, @NonNull RelativeLayout warningLayout, @NonNull ProgressBar chargingProgress, @NonNull RelativeLayout viewRoot, @NonNull TextView chargeStatusText, @NonNull TextView chargingPercentText, @NonNull TextView chargingValueText, @NonNull TextView electricityValueText, @NonNull TextView enduranceText, @NonNull TextView enduranceUnitText, @NonNull TextView modifyTimeText, @NonNull TextView oilValueText, @NonNull TextView topLineText, @NonNull TextView warningText) {
        this.root = root;
        this.carImage = carImage;
        this.electricityIcon = electricityIcon;
        this.errorIcon = errorIcon;
        this.oilIcon = oilIcon;
        this.chargingLayout = chargingLayout;
        this.enduranceLayout = enduranceLayout;
        this.enduranceElectricityLayout = enduranceElectricityLayout;
        this.middleRightLayout = middleRightLayout;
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
     * Returns the RelativeLayout stored at construction, narrowing ViewBinding's View return type
     * so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and never attaches, by delegating with null and false; with no
     * parent, the inflater has none to supply layout parameters for the root.
     */
    @NonNull
    public static FoldTopTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The Object array holds this call's arguments and the Class array their declared types,
        // so both must change together if the signature changes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5012346, new Class[]{LayoutInflater.class}, FoldTopTitleInfoBinding.class);
        // A supported proxy result replaces the normal body entirely; its result field is cast, so
        // a value of another type would throw ClassCastException.
        if (result.isSupported) {
            return (FoldTopTitleInfoBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into a new root, adds it to parent when asked, then binds it;
     * attachToParent true requires a non-null parent, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static FoldTopTitleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels boxed as a Byte, 1 for true and 0 for false, while Boolean.TYPE in
        // the Class array records the declared primitive type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5012347, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FoldTopTitleInfoBinding.class);
        if (result.isSupported) {
            return (FoldTopTitleInfoBinding) result.result;
        }
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, and parent, when given, only supplies layout parameters; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.view_widget_top_title_info_fold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success branch of the one before, and only the innermost
     * branch constructs the binding; any null result drops out of every enclosing if to the throw
     * at the end.
     */
    @NonNull
    public static FoldTopTitleInfoBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5012348, new Class[]{View.class}, FoldTopTitleInfoBinding.class);
        if (result.isSupported) {
            return (FoldTopTitleInfoBinding) result.result;
        }
        // id is reassigned before each lookup and left alone afterwards, so on failure it holds
        // the id that came back null. Example: if iv_car_img and iv_electricity_icon are found but
        // iv_error is not, control leaves the nest with id equal to R.id.iv_error, and that id is
        // reported.
        int id = R.id.iv_car_img;
        // findChildViewById yields null when no matching child exists, which each if below tests;
        // if the id matches a view of another type, the cast throws ClassCastException instead of
        // reporting the id.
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
                                id = R.id.ll_endurance_electricity;
                                LinearLayout enduranceElectricityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (enduranceElectricityLayout != null) {
                                    id = R.id.ll_middle_right;
                                    RelativeLayout middleRightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (middleRightLayout != null) {
                                        id = R.id.ll_top;
                                        LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (topLayout != null) {
                                            id = R.id.ll_warning;
                                            RelativeLayout warningLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (warningLayout != null) {
                                                id = R.id.pb_charging;
                                                ProgressBar chargingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (chargingProgress != null) {
                                                    // This root cast does not touch id and sits between
                                                    // the pb_charging and tv_charge_status lookups, so a
                                                    // root that is not a RelativeLayout throws
                                                    // ClassCastException here only after all eleven
                                                    // earlier lookups succeed.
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
                                                                                            // Reached only when all twenty-one lookups
                                                                                            // succeeded; rootView is cast again for the root
                                                                                            // parameter, and the arguments follow the lookup
                                                                                            // order, which is also the constructor's parameter
                                                                                            // order.
                                                                                            return new FoldTopTitleInfoBinding((RelativeLayout) rootView, carImage, electricityIcon, errorIcon, oilIcon, chargingLayout, enduranceLayout, enduranceElectricityLayout, middleRightLayout, topLayout, warningLayout, chargingProgress, viewRoot, chargeStatusText, chargingPercentText, chargingValueText, electricityValueText, enduranceText, enduranceUnitText, modifyTimeText, oilValueText, topLineText, warningText);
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
        // getResourceName turns the failed id into its full name of the form package:id/entry,
        // which for the example above ends in id/iv_error.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull contract; the message is the
        // fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
