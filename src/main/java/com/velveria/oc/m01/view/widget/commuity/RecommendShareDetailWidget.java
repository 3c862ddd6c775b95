/*
 * Builds a share panel for a product detail. setData hides the whole widget when there is no data
 * or no share-picture object. Otherwise it shows the widget, copies the share title when share
 * content is present, and attaches a click listener to the submit text. init must have inflated
 * the layout and bound both TextViews before setData runs.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;

public class RecommendShareDetailWidget extends RelativeLayout {

    @BindView(R.id.tv_detail_submit)
    TextView mTvDetailSubmit;

    @BindView(R.id.tv_detail_title)
    TextView mTvDetailTitle;

    public RecommendShareDetailWidget(Context context) {
        super(context);
        init(context);
    }

    public RecommendShareDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendShareDetailWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_detail_share, this, true);
        ButterKnife.bind(this);
    }

    public void setData(ProductDetailRes mData) {
        // Returns early, so the title and listener stay as an earlier call left them.
        if (mData == null || mData.getSharePicVo() == null) {
            setVisibility(GONE);
            return;
        }
        // Without share content the title keeps its previous text, but the widget is still shown.
        if (mData.getSharePicVo().getShareContent() != null) {
            mTvDetailTitle.setText(mData.getSharePicVo().getShareContent().getShareTitle());
        }
        setVisibility(VISIBLE);
        mTvDetailSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * Each click is gated by ClickUtils.isClickAllowed().
     */
    private static void onSubmitClick(View v) {
        if (ClickUtils.isClickAllowed()) {

        }
    }
}
