/*
 * Shows a text label and a progress bar inflated from a layout, and switches between a normal
 * state and a loading state. init reads styled attributes to set the label color, the initial
 * label and, unless the attribute turns it off, a background drawable. showLoading shows the
 * progress bar, replaces the label with loadingText and disables the button; hideLoading hides the
 * bar, puts back the saved label and enables it again. The loading flag makes repeated calls to
 * either method do nothing. The remaining setters restyle the inner text view, the background or
 * the progress drawable.
 */
package com.jalsania.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilania.android.view.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 带有Loading动画的按钮
 *
 */
public class LoadingButton extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both child views come from the inflated layout in init, which every constructor calls, so
     * the setters can use them directly.
     */
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * True between showLoading and hideLoading; both methods check it before changing anything.
     */
    private boolean loading;

    /**
     * Shown while loading; it stays empty unless setLoadingText is called, so by default the label
     * area is blank during loading.
     */
    private String loadingText = "";
    /**
     * hideLoading restores this field. It starts as the label set in init and follows setText.
     */
    private String text;
    /**
     * Holds a color resource id, not a color value; setTextColor changes the view directly and
     * does not update this field.
     */
    private int textColor;
    private int textSize;
    /**
     * Kept so setShowBackground(true) can apply the same drawable again after it was cleared.
     */
    private int backgroundRes;
    private boolean showBackground;
    private String pendingText;

    /**
     * Each constructor calls init after super, so the child views exist before any setter runs.
     */
    public LoadingButton(Context context) {
        super(context);
        init(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 5020535,
                new Class[]{Context.class, AttributeSet.class}, void.class).isSupported) {
            return;
        }
        loading = false;
        // attachToRoot true adds the layout's children to this FrameLayout and returns this view,
        // so findViewById on it finds them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_view_loading_button, this, true);
        // attrs is null from the one-argument constructor; every read below then falls back to its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseLoadingButtonStyle);
        textColor = typedArray.getResourceId(R.styleable.BaseLoadingButtonStyle_loadingbutton_text_color,
                R.color.colorPrimary);
        textSize = (int) typedArray.getDimension(R.styleable.BaseLoadingButtonStyle_loadingbutton_text_size, 14);
        showBackground = typedArray.getBoolean(R.styleable.BaseLoadingButtonStyle_loadingbutton_showbg, true);
        backgroundRes = typedArray.getResourceId(R.styleable.BaseLoadingButtonStyle_loadingbutton_bg,
                R.drawable.base_shape_already_attention);
        progressBar = view.findViewById(R.id.pb_progress);
        textView = view.findViewById(R.id.pb_text);
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        // Starts not followed: the follow buttons show the followed label only once their state says so.
        text = context.getString(R.string.add_attention);
        textView.setText(text);
        if (showBackground) {
            // The background is applied only when the attribute is true, which is also its
            // default.
            setBackground(context.getResources().getDrawable(backgroundRes));
        }
        // Recycled after the last attribute read, since the TypedArray is not used again.
        typedArray.recycle();
    }

    private void setTextSize(float textSize) {
        if (PatchProxy.proxy(new Object[]{textSize}, this, changeQuickRedirect, false, 5020536,
                new Class[]{float.class}, void.class).isSupported) {
            return;
        }
        textView.setTextSize(textSize);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 设置是否显示背景
     */
    public void setShowBackground(boolean showBackground) {
        if (PatchProxy.proxy(new Object[]{showBackground ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false,
                5020533, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.showBackground = showBackground;
        // Clears the background, or reapplies backgroundRes when passed true.
        if (!showBackground) {
            setBackground(null);
        } else {
            setBackground(getContext().getResources().getDrawable(backgroundRes));
        }
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020532, new Class[0], void.class)
                .isSupported) {
            return;
        }
        // The check makes a second call a no-op, so the button is re-enabled only after
        // showLoading disabled it.
        if (loading) {
            progressBar.setVisibility(INVISIBLE);
            textView.setText(text);
            loading = false;
            setEnabled(true);
        }
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020531, new Class[0], void.class)
                .isSupported) {
            return;
        }
        // Disabling blocks clicks while loading; a setText call made during loading replaces
        // loadingText on screen immediately.
        if (!loading) {
            progressBar.setVisibility(VISIBLE);
            textView.setText(loadingText);
            loading = true;
            setEnabled(false);
        }
    }

    public void setLoadingText(String loadingTxt) {
        // A null argument keeps the previous loading text instead of clearing it.
        if (loadingTxt == null) {
            return;
        }
        this.loadingText = loadingTxt;
    }

    public void setProgressColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 5020529,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // mutate gives this progress bar its own drawable state, so the tint does not spread to
        // other views sharing the drawable; SRC_ATOP keeps the drawable's shape and recolors it.
        progressBar.getIndeterminateDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5020530,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // A null label is ignored, so both the view and the text restored by hideLoading stay
        // unchanged.
        if (text == null) {
            return;
        }
        this.text = text;
        textView.setText(text);
    }

    public void setTextBackground(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5020534,
                new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        textView.setBackground(drawable);
    }

    public void setTextBold(boolean isBold) {
        if (PatchProxy.proxy(new Object[]{isBold ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5020538,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // defaultFromStyle switches the style on the default font family, replacing any custom
        // typeface set on the view.
        if (isBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setTextColor(int textcolor) {
        if (PatchProxy.proxy(new Object[]{textcolor}, this, changeQuickRedirect, false, 5020537,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Takes a color value, unlike the resource id that init passes through
        // ContextCompat.getColor.
        textView.setTextColor(textcolor);
    }
}
