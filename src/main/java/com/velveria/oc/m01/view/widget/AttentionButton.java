/*
 * Styles a loading button as a follow toggle. Each state setter stops the loading state, then
 * picks a background drawable, a text color and a label from the requested state and the
 * videoDetail flag. The flag is read only when a setter runs, so setVideoDetail has to be called
 * before setAttention or setDetailAttention for the detail styles to take effect.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class AttentionButton extends LoadingButton {
    /**
     * Static hook passed to PatchProxy.proxy by both state setters; when the proxy reports the
     * call as supported, the setter returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AttentionButton(Context context) {
        super(context);
    }

    public AttentionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chooses the detail drawables instead of the plain ones; it defaults to false, which gives
     * the plain style.
     */
    private boolean videoDetail = false;
    public void setAttention(boolean isAttention){
        if (PatchProxy.proxy(new Object[]{new Byte(isAttention ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010562, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // stopLoading runs on every path, before any background, color or label is applied.
        stopLoading();
        // There are four combinations. Followed with detail gives the already-detail drawable and
        // white text. Followed without detail gives the plain already drawable and
        // comm_text_primary text. Not followed uses an add drawable with white text in both
        // styles.
        if (isAttention){
            if (videoDetail) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_already_attention_detail));
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }else{
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_already_attention));
                setTextColor(ContextCompat.getColor(getContext(), R.color.comm_text_primary));
            }
            setText(getResources().getString(R.string.already_attention));
        }else{
            if (videoDetail) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_add_attention_detail));
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }else{
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_add_attention));
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            setText(getResources().getString(R.string.add_attention));
        }
    }

    public boolean getVideoDetail() {
        return videoDetail;
    }

    /**
     * Only stores the flag; the current background and text stay as they are until the next state
     * setter call.
     */
    public void setVideoDetail(boolean videoDetail) {
        this.videoDetail = videoDetail;
    }

    /**
     * Applies the same stopLoading call and the same drawable, color and label choice as
     * setAttention for the same argument and flag.
     */
    public void setDetailAttention(boolean isAttention){
        if (PatchProxy.proxy(new Object[]{new Byte(isAttention ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010563, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        stopLoading();
        if (isAttention){
            if (videoDetail) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_already_attention_detail));
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }else{
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_already_attention));
                setTextColor(ContextCompat.getColor(getContext(), R.color.comm_text_primary));
            }
            setText(getResources().getString(R.string.already_attention));
        }else{
            if (videoDetail) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_add_attention_detail));
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }else{
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_add_attention));
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            setText(getResources().getString(R.string.add_attention));
        }
    }
}
