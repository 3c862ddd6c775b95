/*
 * Shows the effective-time row of an order confirmation screen. bindData records the vin, restores
 * the default visible layout, then hides the whole widget and clears effectEnabled when the
 * response lists TAKE_EFFECT_AT_SELECTION among its disabled modules, and finally shows
 * takeEffectAt converted by DateUtil or a "please choose" prompt. setTime switches the row to a
 * second text view that shows a given time instead of the selectable row; a later bindData
 * switches it back. The vin is shared by bindData, setVin and getVin, while the click listener
 * keeps the vin and time from the bind that created it.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.prilania.android.util.android.DateUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

public class AffirmEffectTimeWidget  extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(9873)
    TextView mTvEffectTime;
    @BindView(7751)
    ImageView mIvEffectArrow;
    @BindView(8210)
    LinearLayout mLlEffectTime;
    @BindView(10538)
    TextView mTvTimeOrder;
    @BindView(10059)
    TextView mTvLeftName;
    @BindView(8923)
    RelativeLayout mReEffect;

    /**
     * Last value passed to bindData or setVin.
     */
    private String vin;

    /**
     * Module name that, when found among the response's disabled modules, hides this widget.
     */
    public static final String TAKE_EFFECT_AT_SELECTION = "TAKE_EFFECT_AT_SELECTION";
    /**
     * True until a bindData call finds the effect-time module disabled; isEffectEnabled reports
     * the result of the latest bind.
     */
    private boolean effectEnabled = true;

    public boolean isEffectEnabled() {
        return effectEnabled;
    }

    public AffirmEffectTimeWidget(Context context) {
        super(context);
        initView(context);
    }

    public AffirmEffectTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AffirmEffectTimeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014664, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_affirm_effect_time, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Restores the visible, selectable layout on every call before applying the disabled-module
     * check. effectEnabled is reset to true here and cleared when the module is disabled.
     */
    public void bindData(AffirmBuyRes affirmBuyRes,String vin) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes,vin}, this, changeQuickRedirect, false, 164014666, new Class[]{AffirmBuyRes.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.vin = vin;
        Logger2.info("生效时间 vin: "  + vin);
        // The response and its disabled-module array must be non-null, since both are dereferenced
        // without checks.
        String[] disabledModules = affirmBuyRes.getDisabledModules();
        String takeEffectAt = affirmBuyRes.getTakeEffectAt();
        ViewUtils.setViewVisibility(this,VISIBLE);
        effectEnabled = true;
        ViewUtils.setViewVisibility(mLlEffectTime,VISIBLE);
        ViewUtils.setViewVisibility(mTvTimeOrder,View.GONE);
        // An empty array skips the loop and keeps the widget visible; the loop does not break, so
        // a repeated module name only repeats the same hide.
        if(disabledModules.length != 0){
            for (String str : disabledModules) {
                if(TAKE_EFFECT_AT_SELECTION.equals(str)){
                    ViewUtils.setViewVisibility(this,View.GONE);
                    effectEnabled = false;
                }
            }
        }


        // The time text is set even when the widget has just been hidden, so it is already correct
        // if a later bind shows it again.
        if(!TextUtils.isEmpty(takeEffectAt)) {
            String s = DateUtil.convertIsoToChinese(takeEffectAt);
            mTvEffectTime.setText(s);
        } else{
            mTvEffectTime.setText(getResources().getString(R.string.please_choose));
        }
        // A new listener is attached on each bind and captures the current vin and time, so a
        // later setVin does not change the values it holds.
        mReEffect.setOnClickListener(new EffectTimeClickListener(vin,takeEffectAt));

    }

    private class EffectTimeClickListener implements OnClickListener {
        private String vin;
        private String takeEffectAt;
        public EffectTimeClickListener(String pVin,String takeEffectAt) {
            vin = pVin;
            this.takeEffectAt = takeEffectAt;
        }

        @Override
        public void onClick(View v) {
        }
    }

    public String getVin() {
        return vin;
    }

    /**
     * Hides the selectable row and shows the order-time text instead; this stays in effect until
     * the next bindData restores the default layout.
     */
    public void setTime(String info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 164014665, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setViewVisibility(mLlEffectTime,View.GONE);
        ViewUtils.setViewVisibility(mTvTimeOrder,View.VISIBLE);
        mTvTimeOrder.setVisibility(View.VISIBLE);
        // With empty info the views are still switched, but the order-time text keeps whatever it
        // showed before.
        if(TextUtils.isEmpty(info)){
            return;
        }
        // For non-empty info, the text is converted with the same DateUtil call that bindData uses
        // for takeEffectAt.
        String s = DateUtil.convertIsoToChinese(info);
        mTvTimeOrder.setText(s);
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
