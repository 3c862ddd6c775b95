/*
 * Looks up each widget of IdentityVeriActivity by resource id in a view tree, stores it in the
 * activity's fields, and wires the next button's click to the activity's onViewClicked. The
 * two-argument constructor does the lookups, and the one-argument constructor supplies the
 * window's decor view as that tree. unbind reverses the work: it clears the activity reference,
 * nulls each field and detaches the click listener. It can succeed only once per binding.
 */
package com.velveria.oc.m01.view.gui.user.usercenter.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.aligntextview.AlignTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class IdentityVeriActivity_ViewBinding implements Unbinder {

    /**
     * Static passed into each PatchProxy.proxy call in this class; whenever that call reports
     * isSupported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity whose fields are filled; unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private IdentityVeriActivity target;

    /**
     * Kept so unbind can remove the click listener from the button even after target.mBtnNext has
     * been nulled.
     */
    private View btnNextView;

    @UiThread
    public IdentityVeriActivity_ViewBinding(IdentityVeriActivity target) {
        // Searching from the decor view covers the whole window content, so the activity's layout
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityVeriActivity_ViewBinding(final IdentityVeriActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an exception naming the field if the id is
        // missing or the view has another class, so a layout mismatch surfaces at bind time rather
        // than as a later null.
        target.mTbVerified = Utils.findRequiredViewAsType(source, R.id.tb_verified, "field 'mTbVerified'", AmToolBar.class);
        target.mTvAccountInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_info, "field 'mTvAccountInfo'", TextView.class);
        target.mTvPleaseInput = Utils.findRequiredViewAsType(source, R.id.tv_please_input, "field 'mTvPleaseInput'", AlignTextView.class);
        target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
        target.mEdBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'mEdBankName'", EditText.class);
        View view2;
        // The button is looked up once as a plain View, so the same instance serves both the typed
        // field and the click wiring.
        view2 = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view2, R.id.btn_next, "field 'mBtnNext'", TextView.class);
        btnNextView = view2;
        // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double
        // tap does not run onViewClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // When the proxy reports the call as supported, the activity's click handler is
                // skipped for this tap.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010427, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked();
            }
        });
        // Looked up without a class check, so any view type at this id is accepted.
        target.mVBankNumLine = Utils.findRequiredView(source, R.id.v_bank_num_line, "field 'mVBankNumLine'");
        target.mEdMilitaryWordNum = Utils.findRequiredViewAsType(source, R.id.ed_military_word_num, "field 'mEdMilitaryWordNum'", EditText.class);
        target.mTvMilitaryWordNum = Utils.findRequiredViewAsType(source, R.id.tv_military_word_num, "field 'mTvMilitaryWordNum'", TextView.class);
        target.mRlMilitaryWordNum = Utils.findRequiredViewAsType(source, R.id.rl_military_word_num, "field 'mRlMilitaryWordNum'", RelativeLayout.class);
        target.mEdMilitaryNum = Utils.findRequiredViewAsType(source, R.id.ed_military_num, "field 'mEdMilitaryNum'", EditText.class);
        target.mTvMilitaryNum = Utils.findRequiredViewAsType(source, R.id.tv_military_num, "field 'mTvMilitaryNum'", TextView.class);
        target.mRlMilitaryNum = Utils.findRequiredViewAsType(source, R.id.rl_military_num, "field 'mRlMilitaryNum'", RelativeLayout.class);
        target.mLlMilitaryCard = Utils.findRequiredViewAsType(source, R.id.ll_military_card, "field 'mLlMilitaryCard'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010428, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        IdentityVeriActivity target = this.target;
        // A null target means unbind already ran; throwing here keeps a second call from reaching
        // btnNextView, which is null by then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTbVerified = null;
        target.mTvAccountInfo = null;
        target.mTvPleaseInput = null;
        target.mTvCardType = null;
        target.mEdBankName = null;
        target.mBtnNext = null;
        target.mVBankNumLine = null;
        target.mEdMilitaryWordNum = null;
        target.mTvMilitaryWordNum = null;
        target.mRlMilitaryWordNum = null;
        target.mEdMilitaryNum = null;
        target.mTvMilitaryNum = null;
        target.mRlMilitaryNum = null;
        target.mLlMilitaryCard = null;

        // Removing the listener drops the anonymous listener's reference to target, so the button
        // no longer holds the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
