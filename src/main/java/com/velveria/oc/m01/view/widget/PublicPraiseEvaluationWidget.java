/*
 * Shows a praise-evaluation card. bindRecommend takes a recommendation and an optional first-level
 * and second-level dimension selection. It picks the matching dimension entries, renders one
 * label/description row per entry into mLLEvaluation, and shows up to three image tiles in
 * mLLImage. filterDimensions chooses the entries, collectImageUrls gathers at most three image
 * URLs, setImages toggles and loads the tiles, and setRcRadius rounds only the outer corners of
 * the visible tiles. Views are bound once at construction, and onLayout keeps the three tiles
 * square by matching their height to the first tile's width.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.PublicPraiseBean;
import com.jalsania.community.entity.responsebody.PublicPraiseOptionsRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class PublicPraiseEvaluationWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three rounded containers hold mIVPic1, mIVPic2 and mIVPic3 respectively; setImages sets
     * their visibility and setRcRadius their corners, always as a group.
     */
    @BindView(R.id.rc_pic1)
    RCRelativeLayout mRcPic1;
    @BindView(R.id.rc_pic2)
    RCRelativeLayout mRcPic2;
    @BindView(R.id.rc_pic3)
    RCRelativeLayout mRcPic3;
    /**
     * Holds one inflated row per chosen dimension entry and is emptied before every render.
     */
    @BindView(R.id.ll_evaluation)
    LinearLayout mLLEvaluation;
    /**
     * Parent of the three tiles; set to GONE when there is no image to show.
     */
    @BindView(R.id.ll_image)
    LinearLayout mLLImage;
    @BindView(R.id.iv_pic1)
    ImageView mIVPic1;
    @BindView(R.id.iv_pic2)
    ImageView mIVPic2;
    @BindView(R.id.iv_pic3)
    ImageView mIVPic3;

    public PublicPraiseEvaluationWidget(@NonNull Context context) {
        this(context, null);
    }

    public PublicPraiseEvaluationWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so whichever one is used, the layout is inflated and the
     * fields are bound.
     */
    public PublicPraiseEvaluationWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // When the proxy call reports isSupported, the method returns without running its own
        // body; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left),
                        Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect,
                false, 5011100, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Children are laid out first, so mRcPic1 already has its width when syncPicHeights reads
        // it.
        super.onLayout(changed, left, top, right, bottom);
        //各个item高度
        syncPicHeights();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflates into this FrameLayout, and then ButterKnife.bind creates the matching
        // _ViewBinding, which assigns every @BindView field; those fields are null until this
        // runs.
        inflate(getContext(), R.layout.layout_public_praise_evaluation, this);
        ButterKnife.bind(this);
    }

    private void syncPicHeights() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first tile's width is applied as the height of all three tiles, and a width of 0
        // before the first layout leaves the heights unchanged. Writing the layout params height
        // directly does not request a new layout, so the square size takes effect on a later
        // measure pass.
        int itemWidth = mRcPic1.getWidth();
        if (itemWidth > 0) {
            mRcPic1.getLayoutParams().height = itemWidth;
            mRcPic2.getLayoutParams().height = itemWidth;
            mRcPic3.getLayoutParams().height = itemWidth;
        }
    }

    public void bindRecommend(RecommedBean recommedBean,
                              PublicPraiseOptionsRes.DimensionsBean dimensions,
                              PublicPraiseOptionsRes.SecondDimensionsBean secondDimensionsBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean, dimensions, secondDimensionsBean}, this, changeQuickRedirect,
                false, 5011103, new Class[]{RecommedBean.class, PublicPraiseOptionsRes.DimensionsBean.class,
                        PublicPraiseOptionsRes.SecondDimensionsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null recommendation changes nothing, so the previous rows and images stay on screen.
        if (recommedBean == null) return;
        PublicPraiseBean publicPraiseBean = recommedBean.getPublicPraise();
        // Without praise data only the rows are cleared; the image row keeps whatever the last
        // bind showed.
        if (publicPraiseBean == null) {
            mLLEvaluation.removeAllViews();//移除视图
            return;
        }

        List<PublicPraiseBean.DimensionsBean> list = filterDimensions(publicPraiseBean, dimensions, secondDimensionsBean);
        //创建子view
        renderEvaluations(list);

        //设置图片
        List<String> imgUrls;
        // This is the same test filterDimensions uses: a selection counts only when its id is
        // non-empty. With a selection, images come only from the filtered entries, and the surface
        // plot is left out.
        if ((dimensions != null && !TextUtils.isEmpty(dimensions.getId()))
                || (secondDimensionsBean != null && !TextUtils.isEmpty(secondDimensionsBean.getId())))
        {
            imgUrls = collectImageUrls(null, list);
        } else {
            // With no selection every entry is searched: core dimensions first, then all
            // first-level dimensions, then each dimension's second-level children in turn. The
            // surface plot is placed first, so at most two entry images follow it.
            List<PublicPraiseBean.DimensionsBean> newList = new ArrayList<>();//用来收集所有类型item
            if (publicPraiseBean.getCoreDimensions() != null) {
                newList.addAll(publicPraiseBean.getCoreDimensions());
            }
            if (publicPraiseBean.getDimensions() != null) {
                newList.addAll(publicPraiseBean.getDimensions());
                for (PublicPraiseBean.DimensionsBean dimensionsBean : publicPraiseBean.getDimensions()) {
                    if (dimensionsBean.getSecondDimensions() != null) {
                        newList.addAll(dimensionsBean.getSecondDimensions());
                    }
                }
            }
            imgUrls = collectImageUrls(recommedBean.getSurfacePlot(), newList);
        }
        AppLogger.debugFormat("口碑问题  size : " + imgUrls.size());
        setImages(imgUrls);
    }

    @SuppressWarnings("unchecked")
    private List<PublicPraiseBean.DimensionsBean> filterDimensions(PublicPraiseBean publicPraiseBean,
                                                                   PublicPraiseOptionsRes.DimensionsBean dimensions,
                                                                   PublicPraiseOptionsRes.SecondDimensionsBean secondDimensionsBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publicPraiseBean, dimensions, secondDimensionsBean},
                this, changeQuickRedirect, false, 5011104, new Class[]{PublicPraiseBean.class,
                        PublicPraiseOptionsRes.DimensionsBean.class, PublicPraiseOptionsRes.SecondDimensionsBean.class},
                List.class);
        if (proxyResult.isSupported) return (List<PublicPraiseBean.DimensionsBean>) proxyResult.result;

        List<PublicPraiseBean.DimensionsBean> core = publicPraiseBean.getCoreDimensions();
        List<PublicPraiseBean.DimensionsBean> dimensionsList = publicPraiseBean.getDimensions();

        // Each block below may overwrite list, so the last matching block decides the result; if
        // no block matches, list stays null and no rows are shown.
        List<PublicPraiseBean.DimensionsBean> list = null;

        //未选择任何维度时,默认最多放入两条核心维度
        if (!((dimensions != null && !TextUtils.isEmpty(dimensions.getId()))
                || (secondDimensionsBean != null && !TextUtils.isEmpty(secondDimensionsBean.getId())))
                && core != null) {
            // Example: with five core entries and nothing selected, list becomes a subList view of
            // the first two; with two or fewer entries the core list itself is used.
            list = core.size() > 2 ? core.subList(0, 2) : core;
        }

        //只选择了二级
        if ((dimensions == null || TextUtils.isEmpty(dimensions.getId()))
                && secondDimensionsBean != null && !TextUtils.isEmpty(secondDimensionsBean.getId())) {
            // Runs only when a second-level id is set without a first-level id, and searches the
            // second-level children of every first-level dimension.
            list = filterBySecondDimensionId(dimensionsList, secondDimensionsBean.getId());

        }

        //如果一级分层  type = 0 设置item
        if (dimensions != null && dimensions.getType() == 0 && !TextUtils.isEmpty(dimensions.getId())) {
            // Type 0 matches against the core list and ignores any second-level id.
            list = filterByDimensionId(core, dimensions.getId());
        }

        //若为一级(type == 1) 且二级分层为空
        if (dimensions != null && dimensions.getType() == 1 && (secondDimensionsBean == null || TextUtils.isEmpty(secondDimensionsBean.getId()))) {
            // Type 1 without a second-level id matches the first-level dimensions themselves.
            list = filterByDimensionId(dimensionsList, dimensions.getId());

        }
        //若为一级(type == 1) 且二级分层不为空
        if (dimensions != null && dimensions.getType() == 1 && secondDimensionsBean != null && !TextUtils.isEmpty(secondDimensionsBean.getId())) {
            // Type 1 with a second-level id runs the same search as the second-level-only block,
            // so the second-level id decides the result.
            list = filterBySecondDimensionId(dimensionsList, secondDimensionsBean.getId());
        }
        // Example: type 2 with an id set and no second-level id matches no block, so null is
        // returned.
        return list;
    }

    //一级
    @SuppressWarnings("unchecked")
    private List<PublicPraiseBean.DimensionsBean> filterByDimensionId(
            List<PublicPraiseBean.DimensionsBean> items,
            String dimensionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items, dimensionId}, this, changeQuickRedirect,
                false, 5011106, new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) return (List<PublicPraiseBean.DimensionsBean>) proxyResult.result;

        // A null list or an empty id gives null rather than an empty list; every caller here
        // accepts null.
        if (items == null || TextUtils.isEmpty(dimensionId)) return null;
        List<PublicPraiseBean.DimensionsBean> result = new ArrayList<>();
        for (PublicPraiseBean.DimensionsBean item : items) {
            // Calling equals on the id argument means entries with a null id do not throw. Every
            // entry with an equal id is kept, duplicates included.
            if (dimensionId.equals(item.getId())) {
                result.add(item);
            }
        }
        return result;
    }

    //二级
    @SuppressWarnings("unchecked")
    private List<PublicPraiseBean.DimensionsBean> filterBySecondDimensionId(
            List<PublicPraiseBean.DimensionsBean> items,
            String secondId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items, secondId}, this, changeQuickRedirect,
                false, 5011105, new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) return (List<PublicPraiseBean.DimensionsBean>) proxyResult.result;

        if (items == null || TextUtils.isEmpty(secondId)) return null;
        List<PublicPraiseBean.DimensionsBean> result = new ArrayList<>();
        for (PublicPraiseBean.DimensionsBean item : items) {
            // Each first-level item's children are filtered by the same id, and the matches from
            // all items are joined in item order; an item without children adds nothing.
            List<PublicPraiseBean.DimensionsBean> second = filterByDimensionId(item.getSecondDimensions(), secondId);
            if (second != null) {
                result.addAll(second);
            }
        }
        return result;
    }

    //收集图片
    @SuppressWarnings("unchecked")
    private List<String> collectImageUrls(String surfacePlot, List<PublicPraiseBean.DimensionsBean> items) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{surfacePlot, items}, this, changeQuickRedirect,
                false, 5011107, new Class[]{String.class, List.class}, List.class);
        if (proxyResult.isSupported) return (List<String>) proxyResult.result;

        List<String> imgUrls = new ArrayList<>();
        // When present, the surface plot is always the first URL.
        if (!TextUtils.isEmpty(surfacePlot)) {
            imgUrls.add(surfacePlot);
        }
        if (items != null) {
            for (PublicPraiseBean.DimensionsBean item : items) {
                List<PublicPraiseBean.DimensionsBean.MediasBeanX> mediasBeans = item.getMedias();
                if (mediasBeans == null) continue;
                for (PublicPraiseBean.DimensionsBean.MediasBeanX mediasBean : mediasBeans) {
                    // Only media of type 1 with a non-empty image are taken.
                    if (mediasBean.getType() == 1 && !TextUtils.isEmpty(mediasBean.getImage())) {
                        imgUrls.add(mediasBean.getImage());
                    }
                    // The cap is checked after each media item, so the list never grows past
                    // three. Example: a surface plot plus four image media yields the plot and the
                    // first two media.
                    if (imgUrls.size() > 2) {
                        break;
                    }
                }
                // Stops scanning later entries once three URLs are collected.
                if (imgUrls.size() > 2) {
                    break;
                }
            }
        }
        return imgUrls;
    }

    //动态渲染口碑item
    private void renderEvaluations(List<PublicPraiseBean.DimensionsBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5011108, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Rows from the previous bind are removed first, so repeated binds do not stack rows.
        mLLEvaluation.removeAllViews();//移除视图

        if (list == null) return;

        for (PublicPraiseBean.DimensionsBean item : list) {
            // Inflating with a null parent drops the row root's layout_ attributes; addView then
            // gives it the container's default layout params.
            View child = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_public_praise_evaluation_content, null);
            TextView tvTitle = child.findViewById(R.id.tv_label);
            TextView tvValue = child.findViewById(R.id.tv_content);
            tvTitle.setText(item.getName());
            tvValue.setText(item.getDescription());
            mLLEvaluation.addView(child);
        }
    }

    //重新设置头图
    private void setImages(List<String> imgUrls) {
        if (PatchProxy.proxy(new Object[]{imgUrls}, this, changeQuickRedirect, false, 5011109, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // collectImageUrls never returns null, but a null list still hides the image row.
        if (imgUrls == null) {
            mLLImage.setVisibility(GONE);
            return;
        }
        // INVISIBLE rather than GONE keeps each hidden tile's space in the row.
        mRcPic1.setVisibility(INVISIBLE);
        mRcPic2.setVisibility(INVISIBLE);
        mRcPic3.setVisibility(INVISIBLE);
        // Cases 3, 2 and 1 fall through with no break: three URLs load tiles 3, 2 and 1, and two
        // URLs load tiles 2 and 1. Only case 1 makes the image row VISIBLE, and every count from 1
        // to 3 reaches it. A size above three hits default and leaves all tiles invisible.
        switch (imgUrls.size()) {
            case 0:
                mLLImage.setVisibility(GONE);
                break;
            case 3:
                mRcPic3.setVisibility(VISIBLE);
                GlideImageLoader.getInstance().loadSignedUrl(getContext(), imgUrls.get(2), R.drawable.ic_default_pic_text, mIVPic3);
            case 2:
                mRcPic2.setVisibility(VISIBLE);
                GlideImageLoader.getInstance().loadSignedUrl(getContext(), imgUrls.get(1), R.drawable.ic_default_pic_text, mIVPic2);
            case 1:
                mRcPic1.setVisibility(VISIBLE);
                GlideImageLoader.getInstance().loadSignedUrl(getContext(), imgUrls.get(0), R.drawable.ic_default_pic_text, mIVPic1);
                mLLImage.setVisibility(VISIBLE);
            default:
                break;
        }
        // Called for every size, including 0, so the corners always match the current count.
        setRcRadius(imgUrls.size());
    }

    //设置圆角
    private void setRcRadius(int size) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, changeQuickRedirect, false, 5011110,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Resets every corner first, so rounding from a previous count does not remain.
        mRcPic1.setRadius(0);
        mRcPic2.setRadius(0);
        mRcPic3.setRadius(0);
        int radius = DeviceUtils2.dpToPx(8.0F);
        switch (size) {
            case 1:
                mRcPic1.setRadius(radius);
                break;
            case 2:
                // With two tiles, pic1's left corners and pic2's right corners are rounded, so
                // only the outer corners of the row are rounded.
                mRcPic1.setTopLeftRadius(radius);
                mRcPic1.setBottomLeftRadius(radius);
                mRcPic2.setTopRightRadius(radius);
                mRcPic2.setBottomRightRadius(radius);
                break;
            case 3:
                // With three tiles the middle tile keeps square corners.
                mRcPic1.setTopLeftRadius(radius);
                mRcPic1.setBottomLeftRadius(radius);
                mRcPic3.setTopRightRadius(radius);
                mRcPic3.setBottomRightRadius(radius);
                break;
        }
    }

}
