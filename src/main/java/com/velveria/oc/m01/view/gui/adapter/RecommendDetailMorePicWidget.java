/*
 * Shows a post's images in a three-column grid and opens a full-screen previewer when a cell is
 * tapped. Construction inflates the layout, binds mRecyclerView through ButterKnife and fixes the
 * cell width once. bindImages then builds a new GridLayoutManager and NineImgAdapter for the bean.
 * A tap goes from the adapter's click listener to onItemClick, which drops disallowed clicks, and
 * then to previewImages, which turns every image of the bean into an ImgVideoModel list for
 * ImgVideoLauncher. initView, bindImages and both click helpers first call PatchProxy.proxy and
 * return early when it reports the call as supported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RecommendDetailMorePicWidget extends RelativeLayout {
    /**
     * Handle passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ButterKnife.bind in initView fills this from the inflated layout; it is null before that.
     */
    @BindView(R.id.recycler_img_detail)
    RecyclerView mRecyclerView;

    /**
     * Pixel width of one grid cell, computed once in initView from the screen width and reused by
     * every bind.
     */
    private int imageWidth;
    /**
     * Page index that callers store through setPage and read back through getPage.
     */
    private int page;

    /**
     * Each constructor calls initView, so the widget is ready whether it is built in code or
     * inflated from XML.
     */
    public RecommendDetailMorePicWidget(Context context) {
        super(context);
        initView(context);
    }

    public RecommendDetailMorePicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendDetailMorePicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void initView(Context context) {
        // When the proxy reports the call as supported, inflation, binding and the width setup
        // below are all skipped.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007528,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this widget, which
        // ButterKnife.bind(this) then searches.
        inflater.inflate(R.layout.item_recommend_img_detail, this, true);
        ButterKnife.bind(this);
        int screenWidthPx = ScreenUtils.getScreenWidthPx(context);
        // Three cells share the screen width minus 24dp. For example, a 1080px screen at density 3
        // gives (1080 - 72) / 3 = 336px, and integer division drops any remainder.
        imageWidth = (screenWidthPx - ScreenUtils.dp2px(context, 24.0F)) / 3;
        EventBus.getDefault().register(this);
    }

    public void bindImages(RecommedBean recommedBean, boolean more) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Byte(more ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5007529, new Class[]{RecommedBean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        List<RecommedBean.ImageBean> imageBeans = recommedBean.getImageBeans();

        // An empty list leaves the RecyclerView untouched, so it keeps whatever adapter it held
        // before.
        if (!CollectionUtils.isListEmpty(imageBeans)) {
            // Without more, at most three images show. subList returns a view of the first three,
            // so a nine-image post shows indices 0 to 2.
            if (!more && imageBeans.size() > 3) {
                imageBeans = imageBeans.subList(0, 3);
            }
            mRecyclerView.setHasFixedSize(true);
            int spanCount = 3;
            // fitWidth is true only for a single image, because the check above has already
            // excluded an empty list.
            boolean fitWidth = imageBeans.size() <= 1;
            // A new layout manager and adapter are built on each call, so rebinding the widget
            // replaces the earlier images completely.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false));
            NineImgAdapter adapter = new NineImgAdapter(getContext(), imageBeans, imageWidth, false, spanCount, fitWidth, true);
            // The callback captures the whole bean, so the previewer gets every image even when
            // only three are shown. Positions still match because the shown list is a prefix of
            // the full one.
            adapter.setOnClickViewListener(((position) -> onItemClick(recommedBean, position)));
            mRecyclerView.setAdapter(adapter);
        }

    }


    /**
     * 点击了
     *
     * @param recommedBean
     * @param position
     */
    private void onItemClick(RecommedBean recommedBean, int position) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)}, this, changeQuickRedirect, false, 5007531,
                new Class[]{RecommedBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // Returns without opening the previewer whenever ClickUtils.isClickAllowed reports false.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        previewImages(recommedBean, position);
    }


    /**
     * 查看大图
     *
     * @param recommedBean
     * @param position
     */
    private void previewImages(RecommedBean recommedBean, int position) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)}, this, changeQuickRedirect, false,
                5007530, new Class[]{RecommedBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // Reads the bean's full image list, not the possibly trimmed list shown in the grid.
        List<RecommedBean.ImageBean> beans = recommedBean.getImageBeans();
        List<ImgVideoModel> modelList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            String bigUrl = beans.get(i).getImageUrl();
            ImgVideoModel bean = new ImgVideoModel();
            bean.setImgUrl(bigUrl);
            bean.setVideo(false);
            bean.setThumbnail(beans.get(i).getThumbnail());
            bean.setContent("");
            bean.setImageRes(beans.get(i).getImageRes());
            // Every model gets the same article id, which is the bean's id as a string.
            bean.setArticleId(String.valueOf(recommedBean.getId()));
            modelList.add(bean);

        }
        // The click event is recorded once per preview, before navigation, whichever image was
        // tapped.
        TrackerManager.getInstance().trackEventKey("Content_Click_pic");
        // The previewer opens at the tapped index. Model order follows getImageBeans, so position
        // selects the same image.
        ImgVideoLauncher.create(getContext())
                .setModelList(modelList)
                .setSelectPosition(position)
                .navigate();
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
