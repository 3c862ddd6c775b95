/*
 * Emoji picker panel built on RelativeLayout, using its own layout resource. Construction inflates
 * that layout into this view. When inflation from XML finishes, initViews finds the recycler and
 * the delete, emoji and dragon icons and wires their clicks. The first attachListener call creates
 * an EmojiPanel from the context, the stored listener and the recycler, then shows it. Icon taps
 * reach that panel only after it exists; before that they are ignored. Each named method except
 * onCategoryChanged starts with a PatchProxy.proxy call and skips its own body when that call
 * reports isSupported.
 */
package com.velveria.oc.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.helpdesk.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.util3.ScreenUtils;
import logging3.AppLogger;

public class EmoticonPickerViewV2 extends RelativeLayout implements EmojiCategoryListener {

    /**
     * One static value shared by all instances and passed into every PatchProxy.proxy call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private ImageView emojiKeyboardIcon;
    private ImageView deleteIcon;
    private ImageView dragonIcon;
    private RecyclerView emojiRecyclerView;
    private EmojiSelectListener listener;
    /**
     * Stays null until attachListener first runs; the delete, emoji and dragon handlers check it
     * before acting.
     */
    private EmojiPanel presenter;

    /**
     * Holds the latest index from onCategoryChanged, 0 at first.
     */
    private int currentCategory;

    /**
     * Flips to true on the first attachListener call and guards against building or showing the
     * panel a second time.
     */
    private boolean initialized = false;

    public EmoticonPickerViewV2(Context context) {
        super(context);
        init(context);
    }

    public EmoticonPickerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmoticonPickerViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this view as the root puts the layout's children straight into this
     * RelativeLayout; they are looked up later, in initViews.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5014753, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hd_nim_emoji_layout_v2, this);
    }

    /**
     * Android calls onFinishInflate only for a view inflated from XML, after its children exist.
     * An instance made with new in code never reaches initViews this way and must call it itself
     * before the icon fields can be used.
     */
    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014754, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014755, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDetachedFromWindow();
    }

    /**
     * Before initViews, dragonIcon is null and the requested visibility is discarded.
     */
    public void setDragonVisible(boolean showAloudDragon) {
        if (PatchProxy.proxy(new Object[]{new Byte(showAloudDragon ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5014757, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (dragonIcon != null) {
            dragonIcon.setVisibility(showAloudDragon ? VISIBLE : GONE);
        }
    }

    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014759, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        emojiRecyclerView = findViewById(R.id.rv_emoji);
        ViewGroup.LayoutParams params = emojiRecyclerView.getLayoutParams();
        // Overrides the layout width so the recycler spans the whole screen width in pixels.
        params.width = ScreenUtils.getScreenWidthPx(context);
        emojiRecyclerView.setLayoutParams(params);
        emojiKeyboardIcon = findViewById(R.id.icon_emjo);
        dragonIcon = findViewById(R.id.icon_dragon);

        deleteIcon = findViewById(R.id.iv_delete);
        // Every click first goes to FedDataAutoTrackHelper for tracking, then to its private
        // handler.
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                onDeleteClick(v);
            }
        });
        emojiKeyboardIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                onEmojiClick(v);
            }
        });
        dragonIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                onDragonClick(v);
            }
        });
    }

    private void onDeleteClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5014764, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Taps before the first attachListener call find no panel and are dropped.
        if (presenter != null) {
            presenter.sendDelete();
        }
    }

    private void onEmojiClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5014763, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if (presenter != null) {
            // 1: emoji page
            presenter.switchType(1);

            // After switching, the emoji icon takes its alternate drawable and the dragon icon its
            // plain one; onDragonClick applies the opposite pair.
            emojiKeyboardIcon.setImageResource(R.drawable.icon_emoji_keyboard2);
            dragonIcon.setImageResource(R.drawable.icon_dragon_keyboard);
        }
    }

    private void onDragonClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5014762, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if (presenter != null) {
            // 2: dragon page
            presenter.switchType(2);

            emojiKeyboardIcon.setImageResource(R.drawable.icon_emoji_keyboard);
            dragonIcon.setImageResource(R.drawable.icon_dragon_keyboard2);
        }
    }

    /**
     * Reached only from attachListener, on its first call.
     */
    private void loadEmoticons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014761, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        startPresenter();
    }

    private void startPresenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014760, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The panel is made once, with whatever listener and recycler the fields hold then; a
        // recycler that initViews never set is passed as null. Later calls only show the same
        // panel again.
        if (presenter == null) {
            presenter = new EmojiPanel(context, listener, emojiRecyclerView);
        }
        presenter.show();
    }

    /**
     * The listener is stored on every call; loading happens only on the first, so repeat calls
     * just update the field.
     */
    public void attachListener(EmojiSelectListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5014756, new Class[]{EmojiSelectListener.class}, Void.TYPE).isSupported) {
            return;
        }

        setListener(listener);
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        loadEmoticons();
    }

    @Override
    public void onCategoryChanged(int index) {
        // An index equal to the stored one returns at once; any other replaces it.
        if (currentCategory == index) {
            return;
        }
        currentCategory = index;
    }

    public void setListener(EmojiSelectListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5014758, new Class[]{EmojiSelectListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // Null is logged at debug level and ignored, leaving the previous listener unchanged.
        if (listener != null) {
            this.listener = listener;
        } else {
            AppLogger.debugFormat("sticker listener is null");
        }
    }
}
