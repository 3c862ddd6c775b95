/*
 * Renders a chat message that carries a product or order card, and opens the card's link when
 * tapped. After the layout from getContentResId is inflated, inflateContentView caches the child
 * views. bindContentView then stores the message's ProductAttachment in the shared attachment
 * field, and setProductUi fills the views from it. onItemClick reads the same field, so it depends
 * on a bind having run first. Card type 0 shows a plain product with a struck-through original
 * price; any other type adds order time, status, item count and total paid.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qiyukf.ImageLoader;
import com.qiyukf.UrlPrefixUtils;
import com.qiyukf.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;

public class MsgViewHolderProduct extends MsgViewHolderBase {
    private ProductAttachment attachment;
    private LinearLayout orderTimeStatus;
    private LinearLayout productOther;
    private ImageView productImage;
    private TextView consultOrder;
    private TextView productTitle;
    private TextView productDesc;
    private TextView productPrice;
    private TextView productCount;
    private TextView productAllCount;
    private TextView productAllPrice;
    private ConstraintLayout productLayout;
    private View content;

    private View productLine;
    private TextView orderTime;
    private TextView orderStatus;
    private TextView productOriginPrice;

    /**
     * Uses the customized left bubble drawable only when its id is positive; a null customization
     * or an id of 0 falls back to the built-in no-padding selector.
     */
    private int leftBgResId() {
        UICustomization customization = UnicornManager.getInstance().uiCustomization;
        if (customization != null && customization.msgRobotItemBackgroundLeft > 0) {
            return customization.msgRobotItemBackgroundLeft;
        }

        return R.drawable.ysf_message_left_bg_no_padding_selector;
    }

    /**
     * Same fallback rule as leftBgResId, applied to sent messages.
     */
    private int rightBgResId() {
        UICustomization customization = UnicornManager.getInstance().uiCustomization;
        if (customization != null && customization.msgRobotItemBackgroundRight > 0) {
            return customization.msgRobotItemBackgroundRight;
        }

        return R.drawable.ysf_message_right_bg_no_padding_selector;
    }

    private void setProductUi() {
        // The cast requires the content view's parent to supply FrameLayout params; the card width
        // is fixed at 245dp whatever the text length.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
        layoutParams.width = dp2px(context, 245);
        content.setLayoutParams(layoutParams);

        ImageLoader.displayImage(attachment.getPicture(), productImage);
        productTitle.setText(attachment.getTitle());
        productDesc.setText(attachment.getDesc());
        productPrice.setText(attachment.getPrice());
        if (attachment.getCardType() == 0) {
            //普通状态
            consultOrder.setVisibility(View.GONE);
            productLine.setVisibility(View.GONE);
            orderTimeStatus.setVisibility(View.GONE);
            productOther.setVisibility(View.GONE);
            productCount.setVisibility(View.GONE);
            productOriginPrice.setVisibility(View.VISIBLE);
            // OR-ing keeps the paint's existing flags while adding the line through the original
            // price.
            productOriginPrice.getPaint().setFlags(productOriginPrice.getPaintFlags() |
                                                   Paint.STRIKE_THRU_TEXT_FLAG);
            productOriginPrice.getPaint().setAntiAlias(true);
            productOriginPrice.setText(attachment.getOriginalPrice());
        } else {
            // Each view toggled in the type-0 branch is set again here, so a recycled holder that
            // switches card type shows the right set of views.
            consultOrder.setVisibility(View.VISIBLE);
            productLine.setVisibility(View.VISIBLE);
            orderTimeStatus.setVisibility(View.VISIBLE);
            productOther.setVisibility(View.VISIBLE);
            orderTime.setText(attachment.getOrderTime());
            orderStatus.setText(attachment.getOrderStatus());
            // The order count gets a fixed Chinese suffix meaning items, so a count of 3 is shown
            // as "3件商品".
            productAllCount.setText(attachment.getOrderCount() + "件商品");
            productAllPrice.setText(attachment.getPayMoney());
            productCount.setVisibility(View.VISIBLE);
            productCount.setText(attachment.getProductCount());
            productOriginPrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder is only bound to messages with a ProductAttachment; the
        // field has to be set before setProductUi and onItemClick read it.
        attachment = (ProductAttachment) message.getAttachment();
        // Received messages take the left bubble and sent ones the right.
        content.setBackgroundResource(isReceivedMessage() ? leftBgResId() : rightBgResId());

        setProductUi();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 245dp gives 245 * 2.75 + 0.5 = 674.25,
     * truncated to 674.
     */
    public int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_product;
    }

    @Override
    protected void inflateContentView() {
        content = findViewById(R.id.ysf_product_content);
        consultOrder = (TextView) findViewById(R.id.ysf_tv_product_consult_order);
        productLine = findViewById(R.id.ysf_view_product_line);
        orderTimeStatus = (LinearLayout) findViewById(R.id.ysf_ll_product_order_time_status);
        orderTime = (TextView) findViewById(R.id.ysf_tv_product_order_time);
        orderStatus = (TextView) findViewById(R.id.ysf_tv_product_order_status);
        productLayout = (ConstraintLayout) findViewById(R.id.ysf_product_layout);
        productImage = (ImageView) findViewById(R.id.ysf_product_img);
        productTitle = (TextView) findViewById(R.id.ysf_product_title);
        productDesc = (TextView) findViewById(R.id.ysf_product_des);
        productPrice = (TextView) findViewById(R.id.ysf_product_price);
        productOriginPrice = (TextView) findViewById(R.id.ysf_product_original_price);
        productCount = (TextView) findViewById(R.id.ysf_product_count);

        productOther = (LinearLayout) findViewById(R.id.ysf_ll_product_other);
        productAllCount = (TextView) findViewById(R.id.ysf_tv_product_all_count);
        productAllPrice = (TextView) findViewById(R.id.ysf_tv_product_all_price);
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void onItemClick() {
        if (attachment.getUrl() != null) {
            String url = attachment.getUrl().trim();
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme())) {
                url = UrlPrefixUtils.concat("http://", url);
                uri = Uri.parse(url);
            }
            // A registered listener takes over handling. Otherwise an ACTION_VIEW intent is
            // started, and any exception, such as no activity able to open the URI, is swallowed
            // so the tap has no effect.
            try {
                OnMessageItemClickListener listener = UnicornManager.getInstance().onMessageItemClickListener;
                if (listener != null) {
                    listener.onURLClicked(context, url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }
}
