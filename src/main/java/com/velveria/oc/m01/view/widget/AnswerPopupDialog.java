/*
 * Shows a popup dialog pinned to the top right whose rows each pass one choice to an
 * AnswerPopupListener and close the dialog. newInstance stores the listener and the mouth-cup flag
 * in fields. onCreate picks the style and, on recreation, restores the flag from the saved bundle.
 * onCreateView inflates the layout, places the window and routes each row's taps to onClick, which
 * calls one listener callback per row id, while a tap on the root layout only dismisses. Methods
 * that call PatchProxy skip their own body, or return its result, when it reports isSupported.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AnswerPopupDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Static field handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receiver of row choices. It is held only in this field and not written to the saved state,
     * so a dialog rebuilt from saved state has none unless setPopSelect is called again, and each
     * row tap then only dismisses.
     */
    private AnswerPopupListener popSelect;
    /**
     * Whether the mouth-cup row is shown. It must be set before onCreateView runs, since the row's
     * visibility is fixed there; it is saved under "show_mouth_cup" and read back in onCreate.
     */
    private boolean showMouthCup;

    /**
     * One callback per row of the layout; onClick calls exactly one of them for each tapped row,
     * after dismissing.
     */
    public interface AnswerPopupListener {
        void onAskSelected();
        void onArticleSelected();
        void onVideoSelected();
        void onSendSelected();
        void onMouthCupSelected();
        void onScanCupSelected();
    }

    /**
     * Sets the listener and flag directly on fields; the arguments bundle stays empty, so neither
     * value travels in the arguments. The boolean reaches PatchProxy boxed as a Byte, 1 for true
     * and 0 for false, matched by Boolean.TYPE in the type array.
     */
    public static AnswerPopupDialog newInstance(boolean isShowMouthCup, AnswerPopupListener iPopuSelect) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(
                isShowMouthCup ? (byte) 1 : (byte) 0), iPopuSelect}, null,
                changeQuickRedirect, true, 5010708,
                new Class[]{Boolean.TYPE, AnswerPopupListener.class},
                AnswerPopupDialog.class);
        if (proxyResult.isSupported) {
            return (AnswerPopupDialog) proxyResult.result;
        }
        AnswerPopupDialog dialog = new AnswerPopupDialog();
        dialog.setPopSelect(iPopuSelect);
        dialog.setShowMouthCup(isShowMouthCup);
        Bundle arguments = new Bundle();
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Dims the host activity, not this dialog, by setting its window alpha (for example 0.5f for
     * half opacity) and adding FLAG_DIM_BEHIND; this method only adds the flag and never clears
     * it.
     */
    public void dimBackground(Activity context, final float bgAlpha) {
        if (PatchProxy.proxy(new Object[]{context, new Float(bgAlpha)}, this,
                changeQuickRedirect, false, 5010711,
                new Class[]{Activity.class, Float.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Writing the attributes back is what applies the changed alpha to the activity window.
        context.getWindow().setAttributes(lp);
    }

    public void setShowMouthCup(boolean mIsShowMouthCup) {
        this.showMouthCup = mIsShowMouthCup;
    }

    public void setPopSelect(AnswerPopupListener mPopSelect) {
        this.popSelect = mPopSelect;
    }

    @Override
    public void onClick(View v) {
        // The tracking call comes before the proxy check, so it runs even when the body below is
        // skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                false, 5010712,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (popSelect == null) {
            dismiss();
            return;
        }
        // Each of the six row ids maps to one callback; an id that matches none of them leads to
        // no call at all.
        int id = v.getId();
        // With no listener, a tap only closes the dialog. dismiss runs before the
        // callback, so the popup is already closing when the listener acts.
        if (id == R.id.ll_ask) {
            if (popSelect != null) {
                dismiss();
                popSelect.onAskSelected();
            }
        }else if(id == R.id.ll_send){
            if (popSelect != null) {
                dismiss();
                popSelect.onSendSelected();
            }
        }
        else if(id == R.id.ll_video){
            if (popSelect != null) {
                dismiss();
                popSelect.onVideoSelected();
            }
        }
        else if(id == R.id.ll_article){
            if (popSelect != null) {
                dismiss();
                popSelect.onArticleSelected();
            }
        }
        else if(id == R.id.ll_mouth_cup){
            // This row is GONE when showMouthCup is false, and then cannot be tapped.
            if (popSelect != null) {
                dismiss();
                popSelect.onMouthCupSelected();
            }
        }
        else if(id == R.id.ll_scan_cup){
            if (popSelect != null) {
                dismiss();
                popSelect.onScanCupSelected();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 5010709,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // On recreation the saved flag wins; the current field value is only the fallback when the
        // key is absent.
        if (savedInstanceState != null) {
            showMouthCup = savedInstanceState.getBoolean("show_mouth_cup", showMouthCup);
        }
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView; STYLE_NO_TITLE drops the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.velveria.oc.m01.vehicle.R.style.SelectVehicleDialogStyle);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate, so the key string must match there.
        outState.putBoolean("show_mouth_cup", showMouthCup);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,
                container, savedInstanceState}, this, changeQuickRedirect,
                false, 5010710,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflated without attaching to the container; the dialog hosts the returned view.
        View view = inflater.inflate(R.layout.layout_qu_answer_pop, container, false);
        // getDialog must be non-null here, which holds when the fragment is shown as a dialog.
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Pins the window to the top right, spanning the full width with its height following the
        // content.
        wlp.gravity = Gravity.TOP | Gravity.RIGHT;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        // Back press and taps outside the window both cancel the dialog.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View llAsk = view.findViewById(R.id.ll_ask);
        View root = view.findViewById(R.id.ll_root);
        View llSend = view.findViewById(R.id.ll_send);
        View llVideo = view.findViewById(R.id.ll_video);
        View llArticle = view.findViewById(R.id.ll_article);
        View llMouth = view.findViewById(R.id.ll_mouth_cup);
        View llScan = view.findViewById(R.id.ll_scan_cup);
        llAsk.setOnClickListener(this);
        llSend.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        llArticle.setOnClickListener(this);
        llMouth.setOnClickListener(this);
        llScan.setOnClickListener(this);
        // GONE rather than INVISIBLE, so the hidden row takes no space.
        if(showMouthCup) {
            llMouth.setVisibility(View.VISIBLE);
        }else {
            llMouth.setVisibility(View.GONE);
        }
        // Taps on the root that miss the rows close the dialog, since the rows have their own
        // listeners. Inside this lambda, this is the fragment, so the proxy is asked about the
        // fragment.
        root.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                    false, 5010713, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dismiss();
        });
        return view;
    }
}
