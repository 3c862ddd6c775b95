/*
 * RelativeLayout that shows an article title row for a recommendation item. The constructors
 * inflate the item layout into the widget and let ButterKnife fill the three view fields through
 * RecommendArticleTitleWidget_ViewBinding. setArticleTitle takes a ready-made spannable, while
 * setArticle builds the spannable from a plain title with link-colored highlighting. Both hide the
 * article row when there is no title. setArticle also hides the content text view on every call
 * that gets past its proxy check.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

public class RecommendArticleTitleWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are package-private so the binding class in the same package can assign them.
     * They are null before init binds and after unbind.
     */
    @BindView(R2.id.tv_article_title)
    TextView tvArticleTitle;

    @BindView(R2.id.ll_article)
    LinearLayout llArticle;

    @BindView(R2.id.tv_article_content)
    TextView mTvArticleContent;

    public RecommendArticleTitleWidget(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011608,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_recommend_article_title, this, true);
        ButterKnife.bind(this);
    }

    public RecommendArticleTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendArticleTitleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void setLeftColor(int Color) {
    }

    public void setArticleTitle(SpannableStringBuilder spannableBuilder) {
        if (PatchProxy.proxy(new Object[]{spannableBuilder}, this, changeQuickRedirect, false, 5011609,
                new Class[]{SpannableStringBuilder.class}, void.class).isSupported) {
            return;
        }
        // Only null hides the row. An empty spannable still shows the row, with an empty title.
        if (spannableBuilder == null) {
            ViewUtils.setViewVisibility(llArticle, View.GONE);
        } else {
            ViewUtils.setViewVisibility(llArticle, View.VISIBLE);
            tvArticleTitle.setText(spannableBuilder);
        }
    }

    public void setArticle(String articleTile, String articleContent, List<HomePageRes.LinkBean> link) {
        if (PatchProxy.proxy(new Object[]{articleTile, articleContent, link}, this,
                changeQuickRedirect, false, 5011610, new Class[]{String.class, String.class, List.class}, void.class).isSupported) {
            return;
        }
        // Any title that StringUtils2.isBlank accepts hides the row. Otherwise the row is shown
        // and the title goes through SearchHelper.highlightText with the comm_text_link color.
        if (StringUtils2.isBlank(articleTile)) {
            ViewUtils.setViewVisibility(llArticle, View.GONE);
        } else {
            ViewUtils.setViewVisibility(llArticle, View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = SearchHelper.highlightText(getContext(), R.color.comm_text_link, articleTile);
            if (spannableStringBuilder != null) {
                tvArticleTitle.setText(spannableStringBuilder);
            } else {
                // When highlightText returns null, the title is shown after stripSpecialChars, so
                // a non-blank title is never set on the view as passed in.
                tvArticleTitle.setText(SearchHelper.stripSpecialChars(articleTile));
            }
        }
        // This line sits outside the if/else, so the content view is hidden whether or not the
        // title row is shown.
        ViewUtils.setViewVisibility(mTvArticleContent, View.GONE);
    }
}
