/*
 * View binding for the about screen layout, holding typed references to seventeen child views plus
 * the LinearLayout root. Callers either use inflate, which inflates the layout and delegates to
 * bind, or call bind on an existing view. bind looks up every required child by id and builds the
 * instance through the private constructor, or throws naming the first missing id. Each static
 * entry point first offers the call to PatchProxy with its own fixed number and returns the
 * proxy's result when it reports support.
 */
package app.user.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.business.user.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityAboutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view passed to bind, cast to LinearLayout there; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is non-null once constructed, because bind throws before calling the
     * constructor if any lookup fails; this one is found by id fl_about.
     */
    @NonNull
    public final FrameLayout aboutContainer;

    /**
     * Found by id iv_about.
     */
    @NonNull
    public final ImageView aboutIcon;

    /**
     * Found by id rv_charge_service.
     */
    @NonNull
    public final RelativeLayout chargeServiceContainer;

    /**
     * Found by id rv_check_version.
     */
    @NonNull
    public final RelativeLayout checkVersionContainer;

    /**
     * Found by id rv_forum_rules.
     */
    @NonNull
    public final RelativeLayout forumRulesContainer;

    /**
     * Found by id rv_privacy_protection_instructions.
     */
    @NonNull
    public final RelativeLayout privacyContainer;

    /**
     * Found by id rv_software_service_agreement.
     */
    @NonNull
    public final RelativeLayout softwareAgreementContainer;

    /**
     * Found by id tb_setting and cast to AmToolBar.
     */
    @NonNull
    public final AmToolBar toolbar;

    /**
     * Found by id tv_charge_service.
     */
    @NonNull
    public final TextView chargeServiceText;

    /**
     * Found by id tv_forum_rules.
     */
    @NonNull
    public final TextView forumRulesText;

    /**
     * Found by id tv_name.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Found by id tv_privacy_protection_instructions.
     */
    @NonNull
    public final TextView privacyText;

    /**
     * Found by id tv_software_service_agreement.
     */
    @NonNull
    public final TextView softwareAgreementText;

    /**
     * Found by id tv_version.
     */
    @NonNull
    public final TextView versionText;

    /**
     * Found by id user_copyright_1.
     */
    @NonNull
    public final TextView copyright1Text;

    /**
     * Found by id user_copyright_2.
     */
    @NonNull
    public final TextView copyright2Text;

    /**
     * Found by id user_copyright_3.
     */
    @NonNull
    public final TextView copyright3Text;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it only stores
     * the arguments.
     */
    private UserActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aboutContainer,
                                     @NonNull ImageView aboutIcon, @NonNull RelativeLayout chargeServiceContainer,
                                     @NonNull RelativeLayout checkVersionContainer,
                                     @NonNull RelativeLayout forumRulesContainer,
                                     @NonNull RelativeLayout privacyContainer,
                                     @NonNull RelativeLayout softwareAgreementContainer,
                                     @NonNull AmToolBar toolbar, @NonNull TextView chargeServiceText,
                                     @NonNull TextView forumRulesText, @NonNull TextView nameText,
                                     @NonNull TextView privacyText, @NonNull TextView softwareAgreementText,
                                     @NonNull TextView versionText, @NonNull TextView copyright1Text,
                                     @NonNull TextView copyright2Text, @NonNull TextView copyright3Text) {
        this.rootView = rootView;
        this.aboutContainer = aboutContainer;
        this.aboutIcon = aboutIcon;
        this.chargeServiceContainer = chargeServiceContainer;
        this.checkVersionContainer = checkVersionContainer;
        this.forumRulesContainer = forumRulesContainer;
        this.privacyContainer = privacyContainer;
        this.softwareAgreementContainer = softwareAgreementContainer;
        this.toolbar = toolbar;
        this.chargeServiceText = chargeServiceText;
        this.forumRulesText = forumRulesText;
        this.nameText = nameText;
        this.privacyText = privacyText;
        this.softwareAgreementText = softwareAgreementText;
        this.versionText = versionText;
        this.copyright1Text = copyright1Text;
        this.copyright2Text = copyright2Text;
        this.copyright3Text = copyright3Text;
    }

    /**
     * Satisfies ViewBinding by returning the same root that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]
                {inflater}, null, changeQuickRedirect, true, 5000080, new Class[]{LayoutInflater.class}, UserActivityAboutBinding.class);
        if (proxyResult.isSupported) {
            return (UserActivityAboutBinding) proxyResult.result;
        } else {
            // Inflates with no parent and no attachment, through the three-argument overload.
            return inflate(inflater, null, false);
        }
    }

    /**
     * Always inflates with attachToParent false and adds the root to parent itself only when
     * asked, so layout params come from parent even when the root is not attached; attachToParent
     * true with a null parent fails at addView.
     */
    @NonNull
    public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels to the proxy boxed as a Byte, 1 for true and 0 for false, while the
        // declared parameter type stays Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]
                {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5000081, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UserActivityAboutBinding.class);
        if (proxyResult.isSupported) {
            return (UserActivityAboutBinding) proxyResult.result;
        } else {
            View root = inflater.inflate(R.layout.user_activity_about, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    /**
     * Looks up each required child under rootView in a fixed order, storing the id being tried in
     * id before each lookup. The first null result drops out of the nested checks with id still
     * holding that view's id, so the exception names it. For example, if tv_version is missing,
     * the thirteen lookups before it succeed and the message ends with its resource name,
     * id/tv_version.
     */
    @NonNull
    public static UserActivityAboutBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5000082, new Class[]{View.class}, UserActivityAboutBinding.class);
        // Declared outside the branches so that its last value is still in scope at the throw
        // below.
        int id;
        if (proxyResult.isSupported) {
            return (UserActivityAboutBinding) proxyResult.result;
        } else {
            // The lookup order decides only which id is reported when several are missing.
            id = R.id.fl_about;
            // Each found view is cast to its field's type, so a view of another class under the
            // same id throws ClassCastException instead of the missing-view error.
            FrameLayout aboutContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (aboutContainer != null) {
                id = R.id.iv_about;
                ImageView aboutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (aboutIcon != null) {
                    id = R.id.rv_charge_service;
                    RelativeLayout chargeServiceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (chargeServiceContainer != null) {
                        id = R.id.rv_check_version;
                        RelativeLayout checkVersionContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (checkVersionContainer != null) {
                            id = R.id.rv_forum_rules;
                            RelativeLayout forumRulesContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (forumRulesContainer != null) {
                                id = R.id.rv_privacy_protection_instructions;
                                RelativeLayout privacyContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (privacyContainer != null) {
                                    id = R.id.rv_software_service_agreement;
                                    RelativeLayout softwareAgreementContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (softwareAgreementContainer != null) {
                                        id = R.id.tb_setting;
                                        AmToolBar toolbar = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            id = R.id.tv_charge_service;
                                            TextView chargeServiceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (chargeServiceText != null) {
                                                id = R.id.tv_forum_rules;
                                                TextView forumRulesText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (forumRulesText != null) {
                                                    id = R.id.tv_name;
                                                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (nameText != null) {
                                                        id = R.id.tv_privacy_protection_instructions;
                                                        TextView privacyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (privacyText != null) {
                                                            id = R.id.tv_software_service_agreement;
                                                            TextView softwareAgreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (softwareAgreementText != null) {
                                                                id = R.id.tv_version;
                                                                TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (versionText != null) {
                                                                    id = R.id.user_copyright_1;
                                                                    TextView copyright1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (copyright1Text != null) {
                                                                        id = R.id.user_copyright_2;
                                                                        TextView copyright2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (copyright2Text != null) {
                                                                            id = R.id.user_copyright_3;
                                                                            TextView copyright3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (copyright3Text != null) {
                                                                                // The cast to LinearLayout throws ClassCastException
                                                                                // if the given root is another kind of view.
                                                                                return new UserActivityAboutBinding((LinearLayout) rootView, aboutContainer, aboutIcon, chargeServiceContainer, checkVersionContainer, forumRulesContainer, privacyContainer, softwareAgreementContainer, toolbar, chargeServiceText, forumRulesText, nameText, privacyText, softwareAgreementText, versionText, copyright1Text, copyright2Text, copyright3Text);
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
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
