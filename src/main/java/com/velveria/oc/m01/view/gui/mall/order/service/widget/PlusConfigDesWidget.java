/*
 * Fills a single summary row from a purchase confirmation response: the image, name, joined option
 * values, unit price and quantity of its first product, plus a tip block built from the response
 * memos. setData is the only entry point. A null response, an empty product list, or a null first
 * product leaves the earlier content unchanged.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import image.ImageOptions;

import java.util.List;

/**
 * 档次描述Widget
 */

public class PlusConfigDesWidget extends RelativeLayout {
    @BindView(9309)
    UniversalView mServiceImg;
    @BindView(10297)
    TextView mTvProductName;
    @BindView(9761)
    TextView mTvColor;
    @BindView(10472)
    TextView mTvSinglePrice;
    @BindView(10181)
    TextView mTvNum;
    @BindView(8387)
    LinearLayout mLlTip;
    @BindView(10541)
    TextView mTvTip;
    private Context context;
    /**
     * Reused by every setData call. The placeholder and path are reset each time before the image
     * is displayed.
     */
    private ImageOptions imageOptions = new ImageOptions(2);
    /**
     * A field rather than a local, so it is cleared before each rebuild to keep earlier options
     * from carrying over.
     */
    private StringBuffer optionsText = new StringBuffer();
    @BindView(8397)
    LinearLayout mLlTotalComment;

    public PlusConfigDesWidget(Context context) {
        super(context);
        initView(context);
    }

    public PlusConfigDesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlusConfigDesWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_plus_config_des, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void setData(AffirmBuyRes productBean) {
        if (productBean == null) {
            return;
        }
        List<AffirmBuyRes.ProductsBean> products = productBean.getProducts();
        if (CollectionUtils.isListEmpty(products)) {
            return;
        }
        // Only the first product is shown, and any further products are ignored.
        AffirmBuyRes.ProductsBean product = products.get(0);
        if (product == null) {
            return;
        }
        String url = product.getImg();
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        imageOptions.setLocalPath(url);
        mServiceImg.displayImage(imageOptions);

        String name = product.getName();
        mTvProductName.setText(name);

        List<AffirmBuyRes.ProductsBean.OptionsBean> options = product.getOptions();
        // When the options list is empty the colour line is not touched and keeps its earlier
        // text.
        if (!CollectionUtils.isListEmpty(options)) {
            optionsText.setLength(0);
            // Values are joined with " | " and no trailing separator. For example, "Red" and "XL"
            // give "Red | XL".
            for (int i = 0; i < options.size(); i++) {
                AffirmBuyRes.ProductsBean.OptionsBean optionsBean = options.get(i);
                String optionValue = optionsBean.getValue();
                optionsText.append(optionValue);
                if (i < options.size() - 1) {
                    optionsText.append(" | ");
                }
            }
            mTvColor.setText(optionsText.toString());
        }

        int price = product.getPrice();
        // The integer price is turned into a string before PriceFormatter formats it.
        mTvSinglePrice.setText(PriceFormatter.format(price + ""));

        int quantity = product.getQuantity();
        // A quantity of 2 is shown as "X2".
        mTvNum.setText("X" + quantity);

        List<String> memos = productBean.getMemos();
        if (!CollectionUtils.isListEmpty(memos)) {
            ViewUtils.setViewVisibility(mLlTip, VISIBLE);
            String tipText = "";
            // Memos are joined with newlines and no trailing newline. For example, ["a", "b"]
            // gives "a\nb".
            for (int i = 0; i < memos.size(); i++) {
                if (i == memos.size() - 1) {
                    tipText = tipText + memos.get(i);
                } else {
                    tipText = tipText + memos.get(i) + "\n";
                }
            }
            mTvTip.setText(tipText);
        } else {
            // The tip block is hidden when there are no memos, so a rebind clears a tip shown
            // earlier.
            ViewUtils.setViewVisibility(mLlTip, GONE);
        }
    }

}
