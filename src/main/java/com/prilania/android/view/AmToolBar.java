/*
 * A title bar view that inflates comm_layout_amp_toolbar into itself and exposes its back icon,
 * left and right text, centre title, close icon, loading button and up to three right images. The
 * constructors look up and wire the views that are needed at once; when XML attributes are given,
 * they then apply colours, title text, the keyboard flag and the navigation icon from them. The
 * right images and the loading button are looked up only on first use by one of their getters or
 * setters. Taps on wired views all reach onClick, which routes them by view id to the
 * NavClickListener or NavLeftClickListener, or finishes the host Activity when no NavClickListener
 * is set. Many methods first ask PatchProxy and return early when it reports isSupported.
 */
package com.prilania.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.base.widget.LoadingButton;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

/**
 * 标题栏控件
 */

public class AmToolBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy call in this class; being public and static, one value is
     * shared by every toolbar instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView leftTitle;
    private TextView rightTitle;
    private TextView titleView;
    /**
     * These four right-side fields stay null until initRightViews runs; their getters and setters
     * check for null and trigger that lookup first.
     */
    private LoadingButton loadingButton;
    private ImageView rightImage;
    private ImageView rightImage2;
    private ImageView rightImage3;
    /**
     * Receives back taps, taps on the right text or first right image, and taps on the second
     * right image; while it is null, back taps finish the host Activity instead.
     */
    private NavClickListener navListener;
    /**
     * Called after the back handling for taps on the left container or the back icon, but not for
     * taps on the left text.
     */
    private NavLeftClickListener navLeftListener;
    private ImageView leftIcon;
    private ImageView closeIcon;
    private RelativeLayout leftContainer;
    private View rootView;
    private ViewGroup rootBar;
    /**
     * Read from bar_isHintKeyboard with default false; back taps hide the soft keyboard only while
     * this is false.
     */
    private boolean hintKeyboard;

    /**
     * The constructor's context, used for inflation, styled attributes and the Activity checks in
     * hideSoftInput and onClick; those checks do nothing when it is not an Activity.
     */
    private Context context;

    /**
     * Without an AttributeSet, initAttributes is not run, so titles, colours and the back icon
     * stay as the inflated layout defines them.
     */
    public AmToolBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public AmToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        // Must follow initViews, because the attributes are applied to titleView, leftTitle,
        // rightTitle and leftIcon, which initViews looks up.
        initAttributes(attrs);
    }

    public AmToolBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initAttributes(attrs);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5020545, new Class[]{}, Void.TYPE).isSupported)
            return;
        // The InputMethodManager is fetched only through an Activity context; for any other
        // context nothing happens. This bar's window token is passed, so the keyboard of the
        // window holding the bar is hidden.
        if (context instanceof Activity) {
            InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    /* 初始化标题栏 UI 元素 */
    private void initViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5020539, new Class[]{}, Void.TYPE).isSupported)
            return;
        // Inflating with attachToRoot true adds the layout under this RelativeLayout and returns
        // this view, so rootView is the toolbar itself and later lookups search its whole subtree.
        rootView = LayoutInflater.from(context).inflate(R.layout.comm_layout_amp_toolbar, this, true);
        rootBar = rootView.findViewById(R.id.rl_title_bar);
        leftContainer = rootView.findViewById(R.id.rl_left);
        leftIcon = rootView.findViewById(R.id.navLeftView);
        closeIcon = rootView.findViewById(R.id.iv_close);
        leftTitle = rootView.findViewById(R.id.tv_left);
        titleView = rootView.findViewById(R.id.titleView);
        rightTitle = rootView.findViewById(R.id.tv_nav_right);

        // Only these four views are wired here; the first two right images are wired later in
        // initRightViews.
        leftIcon.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        leftTitle.setOnClickListener(this);
        leftContainer.setOnClickListener(this);
    }

    /* 初始化配置项 */
    private void initAttributes(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 5020542, new Class[]{AttributeSet.class}, Void.TYPE).isSupported)
            return;
        // The TypedArray is recycled in the finally block, so it is released even if one of the
        // setters below throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AmToolBar);
        try {
            ColorStateList titleColor = a.getColorStateList(R.styleable.AmToolBar_bar_titleTextColor);
            // A missing bar_titleTextColor gives null here, so the title colour falls back to
            // R.color.base_toolbar_title.
            if (titleColor == null) {
                titleColor = ContextCompat.getColorStateList(getContext(), R.color.base_toolbar_title);
            }
            titleView.setTextColor(titleColor);
            String title = a.getString(R.styleable.AmToolBar_bar_titleText);
            // An absent bar_titleText gives null, which TextView shows as an empty title.
            titleView.setText(title);
            // One sub-title colour, from bar_subTitleTextColor or else
            // R.color.base_toolbar_sub_title, is applied to both the left and the right text.
            ColorStateList subTitleColor = a.getColorStateList(R.styleable.AmToolBar_bar_subTitleTextColor);
            if (subTitleColor == null) {
                subTitleColor = ContextCompat.getColorStateList(getContext(), R.color.base_toolbar_sub_title);
            }
            leftTitle.setTextColor(subTitleColor);
            rightTitle.setTextColor(subTitleColor);

            hintKeyboard = a.getBoolean(R.styleable.AmToolBar_bar_isHintKeyboard, false);

            // Without bar_navigationIcon the glyph id falls back to R.string.icon_28_fanhui, and
            // without bar_navigationIconColor the colour is white; IconFontUtils turns both, with
            // the fixed 28, into the back icon drawable.
            int navigationIconID = a.getResourceId(R.styleable.AmToolBar_bar_navigationIcon, R.string.icon_28_fanhui);
            int iconColor = a.getColor(R.styleable.AmToolBar_bar_navigationIconColor, Color.WHITE);
            leftIcon.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), navigationIconID, 28, iconColor));
        } finally {
            a.recycle();
        }
    }

    /**
     * 懒加载右侧控件
     */
    private void initRightViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5020540, new Class[]{}, Void.TYPE).isSupported)
            return;
        // All four right-side views are looked up together, so a lazy call from any one getter or
        // setter fills every field, and later null checks skip this method.
        loadingButton = rootView.findViewById(R.id.tv_loading);
        rightImage = rootView.findViewById(R.id.iv_nav_right_1);
        rightImage2 = rootView.findViewById(R.id.iv_nav_right_2);
        rightImage3 = rootView.findViewById(R.id.iv_nav_right_3);

        // Only the first two right images get click listeners; their taps reach onClick as
        // iv_nav_right_1 and iv_nav_right_2, while loadingButton and rightImage3 are not wired
        // here.
        rightImage.setOnClickListener(this);
        rightImage2.setOnClickListener(this);
    }


    public ImageView getIvClose() {
        return closeIcon;
    }

    public ImageView getIvLeft() {
        return leftIcon;
    }

    public ImageView getIvRight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5020561, new Class[]{}, ImageView.class);
        if (result.isSupported)
            return (ImageView) result.result;
        // The first call runs the lazy lookup; the returned image keeps whatever visibility the
        // layout gave it.
        if (rightImage == null) {
            initRightViews();
        }
        return rightImage;
    }

    public ImageView getIvRight_3() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5020562, new Class[]{}, ImageView.class);
        if (result.isSupported)
            return (ImageView) result.result;
        // Returns the third right image after the lazy lookup without changing its visibility.
        if (rightImage3 == null) {
            initRightViews();
        }
        return rightImage3;
    }

    public LoadingButton getLoadingButton() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5020554, new Class[]{}, LoadingButton.class);
        if (result.isSupported)
            return (LoadingButton) result.result;
        // Runs the lazy lookup on first use so the button is never returned as an unlooked-up null
        // field.
        if (loadingButton == null) {
            initRightViews();
        }
        return loadingButton;
    }

    public ImageView getRightImage2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5020549, new Class[]{}, ImageView.class);
        if (result.isSupported)
            return (ImageView) result.result;
        if (rightImage2 == null) {
            initRightViews();
        }
        return rightImage2;
    }

    public ImageView getRightImage3() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5020550, new Class[]{}, ImageView.class);
        if (result.isSupported)
            return (ImageView) result.result;
        if (rightImage3 == null) {
            initRightViews();
        }
        // Unlike getIvRight_3, this getter also makes the third image visible before returning it.
        ViewUtils.setVisibilityIfChanged(rightImage3, VISIBLE);
        return rightImage3;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public ViewGroup getRootViewBar() {
        return rootBar;
    }

    public TextView getTvLeft() {
        return leftTitle;
    }

    public TextView getTvMiddle() {
        return titleView;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the PatchProxy check, so the tap is recorded even when the rest of
        // the handler is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5020544, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        int id = v.getId();
        // Left container or back icon: hide the keyboard unless hintKeyboard is set, then call
        // navListener.onBackClick or finish the Activity, and in both cases call navLeftListener
        // afterwards, so with no navListener the finish is requested before onNavLeftClick runs.
        if (id == R.id.rl_left || id == R.id.navLeftView) {
            if (!hintKeyboard) {
                hideSoftInput();
            }
            if (navListener != null) {
                navListener.onBackClick();
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
            if (navLeftListener != null) {
                // 按钮点击事件
                navLeftListener.onNavLeftClick();
            }
        } else if (id == R.id.tv_nav_right) {
            // The right text and the first right image both map to onRightClick, so the listener
            // cannot tell them apart by callback.
            if (navListener != null) {
                // 按钮点击事件
                navListener.onRightClick();
            }
        } else if (id == R.id.iv_nav_right_1) {
            if (navListener != null) {
                // 按钮点击事件
                navListener.onRightClick();
            }
        } else if (id == R.id.iv_nav_right_2) {
            if (navListener != null) {
                // 按钮点击事件
                navListener.onRightImage2Click();
            }
        } else if (id == R.id.tv_left) {
            // The left text repeats the back handling of the left container but never calls
            // navLeftListener.
            if (!hintKeyboard) {
                hideSoftInput();
            }
            if (navListener != null) {
                navListener.onBackClick();
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 5020543, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The colour goes to both this view and the inner rl_title_bar, so it also shows where the
        // inner bar draws its own background.
        super.setBackgroundColor(color);
        rootBar.setBackgroundColor(color);
    }


    /**
     * 设置标题栏左边文字颜色
     * <p>
     * * @param color 传入颜色
     */
    public void setLeftColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 5020558, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        leftTitle.setTextColor(color);
    }

    /**
     * 设置左边图片
     * <p>
     * * @param resId 图片资源Id
     */
    @Deprecated
    public void setLeftImage(int resId) {
        // Unlike the Drawable overload, this resource-id version skips the PatchProxy check; it
        // forces the back icon visible before setting the image.
        leftIcon.setVisibility(VISIBLE);
        leftIcon.setImageResource(resId);
    }

    public void setLeftImage(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5020546, new Class[]{Drawable.class}, Void.TYPE).isSupported)
            return;
        leftIcon.setVisibility(VISIBLE);
        leftIcon.setImageDrawable(drawable);
    }

    /**
     * 设置左边文字显示内容
     * <p>
     * * @param title 传入提示语
     */
    public void setLeftTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5020541, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Makes the left text visible before setting it, so text set here shows even if the layout
        // hid it.
        leftTitle.setVisibility(VISIBLE);
        leftTitle.setText(title);
    }

    /**
     * 设置标题栏左边为文字按钮
     * <p>
     * * @param titleID 传入的字符串的资源ID
     */
    public void setLeftTitleNoBackImg(int titleID) {
        if (PatchProxy.proxy(new Object[]{titleID}, this, changeQuickRedirect, false, 5020556, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Hides the back icon and shows the left text from the string resource; taps on that text
        // still run the back handling through the tv_left branch.
        leftIcon.setVisibility(GONE);
        leftTitle.setVisibility(VISIBLE);
        leftTitle.setText(titleID);
    }

    /**
     * 设置右边按钮的loading的加载进度页面
     * <p>
     * * @param stringId 传入loading显示的字符串的资源ID
     */
    public void setLoadingTitle(int stringId) {
        if (PatchProxy.proxy(new Object[]{stringId}, this, changeQuickRedirect, false, 5020553, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The lazy lookup must come first, because loadingButton is null until initRightViews has
        // run.
        if (loadingButton == null) {
            initRightViews();
        }
        loadingButton.setText(getResources().getString(stringId));

        // Shows the loading button in place of the right text; setRightTitle later shows the text
        // again but does not hide the button.
        ViewUtils.setVisibilityIfChanged(loadingButton, VISIBLE);
        ViewUtils.setVisibilityIfChanged(rightTitle, GONE);
    }

    /**
     * 设置左边按钮点击监听
     * <p>
     * * @param listener 监听器
     */
    public void setNavLeftOnClickListener(NavLeftClickListener listener) {
        this.navLeftListener = listener;
    }

    /**
     * 设置返回和右边按钮监听
     * <p>
     * * @param listener 监听器
     */
    public void setNavOnClickListener(NavClickListener listener) {
        // Replaces any earlier listener; passing null makes back taps fall back to finishing the
        // Activity.
        this.navListener = listener;
    }

    /** Back taps only: the listener gets the back icon's view; right-side taps are ignored. */
    public void setNavOnClickListener(final View.OnClickListener listener) {
        // Passing null clears navListener, so back taps again finish the Activity.
        setNavOnClickListener(listener == null ? null : new NavClickListener() {
            @Override
            public void onBackClick() {
                listener.onClick(leftIcon);
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onRightImage2Click() {
            }
        });
    }

    /**
     * 设置标题栏右边文字颜色
     * <p>
     * * @param color 传入颜色
     */
    public void setRightColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 5020560, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        rightTitle.setTextColor(color);
    }

    /**
     * 设置右边图片
     * <p>
     * * @param resId 图片资源Id
     */
    @Deprecated
    public void setRightImage(int resId) {
        // The resource-id setters for the right images skip the PatchProxy check, run the lazy
        // lookup if needed, set the image and then make it visible.
        if (rightImage == null) {
            initRightViews();
        }
        rightImage.setImageResource(resId);

        ViewUtils.setVisibilityIfChanged(rightImage, VISIBLE);
    }

    public void setRightImage(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5020547, new Class[]{Drawable.class}, Void.TYPE).isSupported)
            return;
        if (rightImage == null) {
            initRightViews();
        }
        // Setting a drawable also makes the image visible, so one call is enough to show a hidden
        // right image.
        rightImage.setImageDrawable(drawable);

        ViewUtils.setVisibilityIfChanged(rightImage, VISIBLE);
    }

    /**
     * 设置右边图片2资源ID
     * <p>
     * * @param resId 图片资源id
     */
    @Deprecated
    public void setRightImage2(int resId) {
        if (rightImage2 == null) {
            initRightViews();
        }
        rightImage2.setImageResource(resId);

        ViewUtils.setVisibilityIfChanged(rightImage2, VISIBLE);
    }

    public void setRightImage2(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5020548, new Class[]{Drawable.class}, Void.TYPE).isSupported)
            return;
        if (rightImage2 == null) {
            initRightViews();
        }
        rightImage2.setImageDrawable(drawable);

        ViewUtils.setVisibilityIfChanged(rightImage2, VISIBLE);
    }

    /**
     * 设置右边图片3资源ID
     * <p>
     * * @param resId 图片资源id
     */
    @Deprecated
    public void setRightImage3(int resId) {
        if (rightImage3 == null) {
            initRightViews();
        }
        rightImage3.setImageResource(resId);

        ViewUtils.setVisibilityIfChanged(rightImage3, VISIBLE);
    }

    public void setRightImage3(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5020551, new Class[]{Drawable.class}, Void.TYPE).isSupported)
            return;
        if (rightImage3 == null) {
            initRightViews();
        }
        rightImage3.setImageDrawable(drawable);

        ViewUtils.setVisibilityIfChanged(rightImage3, VISIBLE);
    }

    /**
     * 设置标题栏右边按钮显示内容
     * <p>
     * * @param stringId 传入的字符串的资源ID
     */
    public void setRightTitle(int stringId) {
        if (PatchProxy.proxy(new Object[]{stringId}, this, changeQuickRedirect, false, 5020552, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Shows the right text but leaves loadingButton's visibility as it is.
        rightTitle.setText(stringId);

        ViewUtils.setVisibilityIfChanged(rightTitle, VISIBLE);
    }

    /**
     * 设置标题栏中间显示文字内容
     * <p>
     * * @param id 传入的字符串的资源ID
     */
    public void setTitle(int id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5020555, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Resolves the string resource before setting it; a bad id throws from
        // getResources().getString.
        titleView.setText(getResources().getString(id));
    }

    public void setTitleColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 5020559, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        titleView.setTextColor(color);
    }

    /**
     * 设置标题栏中间显示文字内容
     * <p>
     * * @param title 传入提示语
     */
    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5020557, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        titleView.setText(title);
    }

    /**
     * 返回和右边按钮监听的监听器
     */
    public interface NavClickListener {
        /**
         * Called for taps on the left container, the back icon or the left text, after the
         * optional keyboard hiding; while this listener is set the Activity is not finished.
         */
        void onBackClick();

        /**
         * Called for taps on both the right text and the first right image.
         */
        void onRightClick();

        /**
         * 右边图片点击事件
         */
        void onRightImage2Click();
    }

    /**
     * 返回左边按钮点击监听器
     */
    public interface NavLeftClickListener {
        /**
         * Called after the back handling, only for taps on the left container or the back icon.
         */
        void onNavLeftClick();
    }
}
