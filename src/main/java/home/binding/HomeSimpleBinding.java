/*
 * View binding for home_fragment_simple, a LinearLayout root with two buttons. inflate inflates
 * unattached, adds the view to parent when asked and passes it to bind, which looks up both
 * buttons by id and builds the binding only when both exist, otherwise throwing with the missing
 * id's resource name.
 */
package home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velveria.oc.m01.business.home.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeSimpleBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Looked up under R.id.start2View.
     */
    @NonNull
    public final Button start2Button;
    /**
     * Looked up under R.id.startView.
     */
    @NonNull
    public final Button startButton;

    private HomeSimpleBinding(@NonNull LinearLayout rootView, @NonNull Button start2Button,
                              @NonNull Button startButton) {
        this.rootView = rootView;
        this.start2Button = start2Button;
        this.startButton = startButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000517,
                new Class[]{LayoutInflater.class}, HomeSimpleBinding.class);
        if (result.isSupported) {
            return (HomeSimpleBinding) result.result;
        }
        // No parent and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5000518,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HomeSimpleBinding.class);
        if (result.isSupported) {
            return (HomeSimpleBinding) result.result;
        }
        // Inflated unattached so bind gets the layout's own root; with true, inflate would return
        // parent.
        View root = inflater.inflate(R.layout.home_fragment_simple, parent, false);
        if (attachToRoot) {
            // parent must not be null when attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSimpleBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5000519,
                new Class[]{View.class}, HomeSimpleBinding.class);
        if (result.isSupported) {
            return (HomeSimpleBinding) result.result;
        }
        // id always holds the id being looked up, so after a break it names the missing view; the
        // labeled block lets both failures share one throw.
        int id;
        missingId:
        {
            id = R.id.start2View;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null if none has the id.
            Button start2Button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (start2Button == null) {
                break missingId;
            }

            id = R.id.startView;
            Button startButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout.
            return new HomeSimpleBinding((LinearLayout) rootView, start2Button, startButton);
        }
        // Resolves the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
