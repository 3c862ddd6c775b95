/*
 * Renders the first product of an AffirmBuyRes into one inflated row showing its image, name,
 * joined option values, price, quantity and an optional price-type tag. Every constructor calls
 * initView, which inflates the layout and binds the fields, so setData can only write to the views
 * after construction. setData hands the price text to bindSinglePrice, the tag to bindSeckillTag
 * and the remark text to buildOptionsText. Each method first calls PatchProxy.proxy and returns
 * early, with the proxied value for buildOptionsText, when that result reports isSupported.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ShapeDrawables;
import com.jalsania.base.utils.ResourceUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import image.ImageOptions;

public class ProductSingleView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int layoutRes = R.layout.layout_affirm_buy_product_single_view;

    @BindView(R.id.llRoot)
    RelativeLayout llRoot;

    @BindView(R.id.mView)
    UniversalView mView;

    @BindView(R.id.mark)
    TextView mark;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.llGift)
    LinearLayout mLlGift;

    @BindView(R.id.tvSeckill)
    TextView mTvSeckill;


    public ProductSingleView(Context context) {
        super(context);
        initView(context);
    }

    public ProductSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ProductSingleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * The layout is inflated with attachToRoot true, so its views become children of this view.
     * ButterKnife.bind must come after the inflate because it looks up the bound ids among those
     * children.
     */
    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014150, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void setData(AffirmBuyRes affirmBuyRes) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014151, new Class[]{AffirmBuyRes.class}, Void.TYPE).isSupported) {
            return;
        }
        List<AffirmBuyRes.ProductsBean> products = affirmBuyRes.getProducts();
        // Requires getProducts() to be non-null and non-empty, because get(0) throws on an empty
        // list; any products after the first are ignored here.
        AffirmBuyRes.ProductsBean productsBean = products.get(0);

        //图片处理
        String img = productsBean.getImg();
        ImageOptions options = new ImageOptions(2);
        options.setPlaceholderRes(R.drawable.ic_default_pic_text);
        options.setLocalPath(img);
        options.setCenterCrop(true);
        mView.displayImage(options);

        //基本信息设置
        //商品名称
        name.setText(productsBean.getName());

        //商品备注
        if (!StringUtils.isEmpty(buildOptionsText(productsBean))) {
            mark.setText(buildOptionsText(productsBean));
            // When the options text is empty the mark is made INVISIBLE, not GONE, so it still
            // takes up its space and the row's layout does not shift.
            ViewUtils.setViewVisibility(mark, VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mark, INVISIBLE);
        }

        //商品价格
        bindSinglePrice(productsBean, price);

        //商品数量
        num.setText("x" + productsBean.getQuantity());

        //礼品处理
        ViewUtils.setViewVisibility(mLlGift, GONE);
        // Appends three gift item views, each with an empty image path, into the gift container
        // hidden just above.
        for (int i = 0; i < 3; i++) {
            addGiftView(mLlGift, "");
        }

        //设置秒杀标签、直降
        bindSeckillTag(productsBean);

    }

    private void bindSeckillTag(AffirmBuyRes.ProductsBean productsBean) {
        if (PatchProxy.proxy(new Object[]{productsBean}, this, changeQuickRedirect, false, 164014152, new Class[]{AffirmBuyRes.ProductsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String priceType = productsBean.getPriceType();
        // The tag is reset to GONE first, so a view that is filled again does not keep a tag from
        // earlier data. Only the exact codes "FLASH_SALE" and "DISCOUNT_ACTIVE" show it, each on a
        // red rounded background with radius 10.
        ViewUtils.setViewVisibility(mTvSeckill, View.GONE);
        if (!StringUtils.isEmpty(priceType)) {
            if (priceType.equals("FLASH_SALE")) {
                ViewUtils.setViewVisibility(mTvSeckill, View.VISIBLE);
                mTvSeckill.setText("秒杀");
                mTvSeckill.setBackground(ShapeDrawables.createRoundRect(10.0F, ResourceUtils.getColor(getContext(), R.color.red)));
            }
            if (priceType.equals("DISCOUNT_ACTIVE")) {
                ViewUtils.setViewVisibility(mTvSeckill, View.VISIBLE);
                mTvSeckill.setText("特惠");
                mTvSeckill.setBackground(ShapeDrawables.createRoundRect(10.0F, ResourceUtils.getColor(getContext(), R.color.red)));
            }
        }

    }


    /**
     * With no rights options the product price is shown. Otherwise the first checked option
     * supplies a name and price; for example [{A, 5, unchecked}, {B, 8, checked}] gives "B "
     * followed by the formatted "8".
     */
    private void bindSinglePrice(AffirmBuyRes.ProductsBean productsBean, TextView tvSinglePrice) {
        if (PatchProxy.proxy(new Object[]{productsBean, tvSinglePrice}, this, changeQuickRedirect, false, 164014153, new Class[]{AffirmBuyRes.ProductsBean.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        List<AffirmBuyRes.ProductsBean.RightsOptionsBean> rightsOptions = productsBean.getRightsOptions();

        if (CollectionUtils.isListEmpty(rightsOptions)) {
            String price = String.valueOf(productsBean.getPrice());
            tvSinglePrice.setText(PriceFormatter.format(price));
            return;
        }
        int rightPrice = 0;
        String name = "";
        for (int j = 0; j < rightsOptions.size(); j++) {
            AffirmBuyRes.ProductsBean.RightsOptionsBean rightsOptionsBean = rightsOptions.get(j);
            if (rightsOptionsBean.isChecked()) {
                name = rightsOptionsBean.getName();
                rightPrice = rightsOptionsBean.getPrice();
                break;
            }
        }

        // An empty name means no option was checked, or the checked option had an empty name; both
        // cases fall back to the product's own price.
        if (StringUtils.isEmpty(name)) {
            tvSinglePrice.setText(PriceFormatter.format(String.valueOf(productsBean.getPrice())));
        } else {
            tvSinglePrice.setText(name + " " + PriceFormatter.format(String.valueOf(rightPrice)));
        }
    }

    /**
     * 添加礼品view
     */
    private void addGiftView(LinearLayout llGift, String url) {
        if (PatchProxy.proxy(new Object[]{llGift, url}, this, changeQuickRedirect, false, 164014154, new Class[]{LinearLayout.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with a null parent, so the item root's layout_* attributes are ignored and
        // addView gives it default LinearLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_affirm_product_gift, null);
        UniversalView mView = (UniversalView) view.findViewById(R.id.iv_product_gift);
        ImageOptions options = new ImageOptions(2);
        options.setPlaceholderRes(R.drawable.ic_default_pic_text);
        options.setLocalPath("");
        options.setCenterCrop(true);

        mView.displayImage(options);

        llGift.addView(view);
    }

    /**
     * Joins option values with " , " placed only between items, so ["Red","XL"] gives "Red , XL".
     * A null or empty list gives "".
     */
    public String buildOptionsText(AffirmBuyRes.ProductsBean productsBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productsBean}, this, changeQuickRedirect, false, 164014155, new Class[]{AffirmBuyRes.ProductsBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<AffirmBuyRes.ProductsBean.OptionsBean> options = productsBean.getOptions();
        StringBuilder sb = new StringBuilder();
        if (!CollectionUtils.isListEmpty(options)) {
            for (int i = 0; i < options.size(); i++) {
                sb.append(options.get(i).getValue());
                if (i < options.size() - 1) {
                    sb.append(" , ");
                }
            }
        } else {
            return "";
        }
        return sb.toString();
    }
}
