package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velveria.oc.m01.databinding.LayoutTitlebarChargerBinding;

/**
 * Title bar of the charger pages (layout_titlebar_charger): back on the left, the title with an
 * optional arrow after it, a menu on the right (hidden until asked for). Each click goes to the one
 * OnNavigateClickListener.
 */
public class ChargerTitleBar extends FrameLayout {

    public interface OnNavigateClickListener {
        void onMenuClick(View view);

        void onBackClick(View view);

        void onArrowClick(View view);
    }

    private final LayoutTitlebarChargerBinding binding;
    private OnNavigateClickListener listener;

    public ChargerTitleBar(Context context) {
        this(context, null);
    }

    public ChargerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutTitlebarChargerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivRight.setVisibility(GONE);
        binding.ivArrow.setVisibility(GONE);
        binding.ivLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick(v);
            }
        });
        binding.ivRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuClick(v);
            }
        });
        // A tap on the title asks for the arrow's action while the arrow shows.
        binding.llTitle.setOnClickListener(v -> {
            if (listener != null && binding.ivArrow.getVisibility() == VISIBLE) {
                listener.onArrowClick(v);
            }
        });
        binding.ivArrow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onArrowClick(v);
            }
        });
    }

    public void setTitle(CharSequence text) {
        binding.tvTitle.setText(text);
    }

    public CharSequence getTitle() {
        return binding.tvTitle.getText();
    }

    public void setOnNavigateClickListener(OnNavigateClickListener listener) {
        this.listener = listener;
    }

    /** 0 hides the arrow. */
    public void setArrowRes(int resId) {
        if (resId == 0) {
            binding.ivArrow.setVisibility(GONE);
            return;
        }
        binding.ivArrow.setImageResource(resId);
        binding.ivArrow.setVisibility(VISIBLE);
    }

    /** null hides the arrow. */
    public void setArrowDrawable(Drawable drawable) {
        binding.ivArrow.setImageDrawable(drawable);
        binding.ivArrow.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setMenuVisible(boolean visible) {
        binding.ivRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackVisible(boolean visible) {
        binding.ivLeft.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
