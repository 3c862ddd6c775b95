/*
 * TextView that renders HTML into spans, with tap handling and text selection. Construction saves
 * the screen size into EmojiConstants, which HtmlImageGetter's bitmap scaling later reads. It also
 * installs a SpanClickMovementMethod around a default RichTextClickHandler and attaches
 * SelectableTextHelper. setHtml parses on every call, with a fresh HtmlImageGetter bound to this
 * view. setHtmlCached reuses the Spanned stored in a cache that all instances share until
 * clearCache empties it.
 */
package com.velveria.oc.m01.view.html;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velveria.oc.m01.app.M01Application;
import com.selvinor.richtext.events.SpanClickMovementMethod;
import com.selvinor.richtext.inner.HtmlParser;
import com.selvinor.richtext.render.DefaultTagHandler;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.emoji.EmojiConstants;
import app.emoji.TextViewUtils;

import java.util.HashMap;

import strategy.ClickStrategy;

public class RichTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;

    /**
     * Static and keyed by the exact HTML string. Only clearCache removes entries, so the cache
     * grows with every distinct HTML string passed to setHtmlCached.
     */
    private static HashMap<String, Spanned> spanCache = new HashMap();
    private ClickStrategy clickStrategy;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must run before images load, since BitmapTarget reads EmojiConstants.firstCounter when
        // bitmaps arrive. Each new view overwrites these shared values.
        initScreenSize();
        initMovementMethod();
        // A plain tap on the view dismisses any active selection.
        setOnClickListener(view -> onViewClick(view));
        SelectableTextHelper.attach(this);
    }

    /**
     * 清理缓存
     */
    public static void clearCache() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5010496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        spanCache.clear();
    }

    /**
     * 解析html生成Spanned
     */
    private Spanned parseHtml(String html) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{html}, this, changeQuickRedirect, false, 5010494, new Class[]{String.class}, Spanned.class);
        if (proxy.isSupported) {
            return (Spanned) proxy.result;
        }
        Context context = M01Application.getInstance3();
        // HtmlParser.context is static and is set to the application instance on each parse, while
        // the image getter receives this view's own context.
        HtmlParser.context = context;
        return HtmlParser.fromHtml(html, 1, new HtmlImageGetter(this.context, this), new DefaultTagHandler());

    }

    /**
     * 初始化屏幕尺寸
     */
    private void initScreenSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int[] screenSize = TextViewUtils.getScreenSize(context);
        // 保存屏幕宽高
        EmojiConstants.firstCounter = screenSize[0];
        EmojiConstants.secondCounter = screenSize[1];
    }

    /**
     * 初始化MovementMethod
     */
    private void initMovementMethod() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In the constructor, clickStrategy has not been assigned yet, so the default
        // RichTextClickHandler is installed there. setClickStrategy replaces it later.
        if (clickStrategy == null) {
            this.clickStrategy = new RichTextClickHandler();
        }
        setMovementMethod(new SpanClickMovementMethod(this.clickStrategy));
    }

    /**
     * 设置内容
     */
    public void setHtml(String html) {
        if (PatchProxy.proxy(new Object[]{html}, this, changeQuickRedirect, false, 5010493, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Spanned span = parseHtml(html);
        setText(span);
    }

    /**
     * 设置缓存内容
     */
    public void setHtmlCached(String html) {
        if (PatchProxy.proxy(new Object[]{html}, this, changeQuickRedirect, false, 5010495, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Spanned span = null;
        //获取缓存后的内容
        if (spanCache.containsKey(html)) {
            span = spanCache.get(html);
        }
        if (span == null) {
            //然后解析内容
            span = parseHtml(html);
            spanCache.put(html, span);
        }
        // setText is skipped only when the parse itself returned null.
        if (span != null) {
            setText(span);
        }
    }

    /**
     * 设置clickStrategy
     */
    public void setClickStrategy(ClickStrategy clickStrategy) {
        if (PatchProxy.proxy(new Object[]{clickStrategy}, this, changeQuickRedirect, false, 5010497, new Class[]{ClickStrategy.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickStrategy = clickStrategy;
        // A new movement method is built because the strategy is passed in only through its
        // constructor.
        setMovementMethod(new SpanClickMovementMethod(this.clickStrategy));
    }

    private static void onViewClick(View view) {
        // The click is recorded before the PatchProxy check, so tracking happens even when the
        // proxy handles the click.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5010498, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        SelectableTextHelper.dismissSelection();
    }
}
