/*
 * Binds the widget_layout_vehicle_app_widget layout, a RelativeLayout root holding a Button and an
 * error TextView, through the same inflate-then-bind path as the other two bindings, with
 * PatchProxy.proxy consulted first at each static entry point.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class VehicleAppWidgetBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout root;

    /**
     * Bound from R.id.btn_background, the first of bind's two lookups.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final TextView errorText;

    /**
     * Called only from bind, after both lookups have succeeded.
     */
    private VehicleAppWidgetBinding(@NonNull RelativeLayout root, @NonNull Button button, @NonNull TextView errorText) {
        this.root = root;
        this.button = button;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VehicleAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5012349, new Class[]{LayoutInflater.class}, VehicleAppWidgetBinding.class);
        if (result.isSupported) {
            return (VehicleAppWidgetBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleAppWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5012350, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, VehicleAppWidgetBinding.class);
        if (result.isSupported) {
            return (VehicleAppWidgetBinding) result.result;
        }
        // Inflated with attachToRoot false so the layout's own root comes back; it is added to
        // parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.widget_layout_vehicle_app_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleAppWidgetBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5012351, new Class[]{View.class}, VehicleAppWidgetBinding.class);
        if (result.isSupported) {
            return (VehicleAppWidgetBinding) result.result;
        }
        // id tracks the current lookup; if btn_background is found but tv_error is not, id is
        // R.id.tv_error when control reaches the throw.
        int id = R.id.btn_background;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.tv_error;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText != null) {
                // The root cast happens only here, after both views are found, so a
                // non-RelativeLayout root with a missing child reports the child instead.
                return new VehicleAppWidgetBinding((RelativeLayout) rootView, button, errorText);
            }
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
