/*
 * Supplies the list rows for recommendation items that carry up to three operation entries. Such a
 * row has a large left tile and two stacked right tiles, under an optional section title.
 * isForItem selects the items. createViewHolder inflates the row layout. bindItem sizes both
 * columns from the screen width, sets the title and spacer, and then fills one, two or three tiles
 * from the bean's operation list. Each tile's click handler reports the view click and then passes
 * its OperationBean to openOperation, which records the click and starts the Intent built for that
 * bean. itemWidth and itemHeight are recomputed in bindItem and then read by the two layout
 * adjusters.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecommedBean.OperationBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.LxLabel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import image.ImageOptions;

import java.util.List;

public class MainPointsTopAdapterDelegate extends BaseAdapterDelegate<RecommedBean, MainPointsTopAdapterDelegate.ViewHolder> {
    /**
     * Static hook passed to PatchProxy.proxy in each method. When the proxy reports isSupported,
     * the method returns the proxy's result, or just returns, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context given at construction. It is used to measure the screen and to start the Activity
     * from openOperation.
     */
    private Context context;

    /**
     * Column width in pixels, set by bindItem. It stays 0 until the first bind, and while it is 0
     * the layout adjusters use fixed dimension resources instead.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * One options object is shared by every loadImage call. Each call overwrites its circle flag
     * and path before passing it to the target view.
     */
    private ImageOptions imageParams = new ImageOptions(1);


    /**
     * Claims only items whose type is 100 and whose operationStyle is 3. All other items are left
     * to other delegates.
     */
    @Override
    public boolean isForItem(RecommedBean itemData, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 5007324, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return itemData.getType() == 100 && itemData.getOperationStyle() == 3;
    }

    public MainPointsTopAdapterDelegate(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007323, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_main_point_top, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position, RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), bean}, this, changeQuickRedirect, false, 5007325, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Two columns; each tile keeps a 172:199 width-to-height ratio
        int viewWidth = DeviceUtils2.getScreenWidth(context) - DeviceUtils2.dpToPx(40.0F) - DeviceUtils2.dpToPx(16.0F);
        itemWidth = viewWidth / 2;
        itemHeight = itemWidth * 199 / 172;

        OperationCommonTitle commonTitle = viewHolder.mOperationCommonTitle;

        // The spacer is hidden only when the previous item is an operation and this bean hides its
        // title. In every other case the row is visually separated from what comes before it.
        if (!RecommendHelper.isNotOperation(getBeforeItem()) && !bean.isShowOperationTitle()) {
            viewHolder.mSpace.setVisibility(View.GONE);
        } else {
            viewHolder.mSpace.setVisibility(View.VISIBLE);
        }
        commonTitle.setTitleVisible(bean.isShowOperationTitle());


        // The title and route are set before the empty-list check, so a bean with no operations
        // still shows its header and spacer.
        commonTitle.setTitle(bean.getTitle());
        commonTitle.setRoute(bean);

        List<OperationBean> list = bean.getOperations();

        // A null or empty operation list leaves the tiles and their listeners as they were and
        // stops here.
        if (CollectionUtils.isListEmpty(list)) {
            return;
        }

        int operationSize = list.size();

        // Lists of four or more entries show only their first three. A list of exactly three also
        // reaches case 3 without changing operationSize.
        if (operationSize >= 4) {
            operationSize = 3;
        }
        // Both columns are resized on every bind, so they follow the itemWidth and itemHeight
        // computed above.
        adjustLeftLayout(viewHolder.pRlLeft);
        adjustRightLayout(viewHolder.pLlRight);
        viewHolder.pRlRightTop.setVisibility(operationSize >= 2 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.pRlRightBottom.setVisibility(operationSize >= 3 ? View.VISIBLE : View.INVISIBLE);

        // The case number is the count of tiles filled. Entries go left tile first, then right
        // top, then right bottom, in list order.
        switch (operationSize) {
            case 1:
                OperationBean singleOperation = list.get(0);
                String singleName = singleOperation.getName();
                viewHolder.pTvLeftName.setText(singleName);
                String singleImage = singleOperation.getImage();
                loadImage(viewHolder.pIvCarMaintenance, singleImage);
                viewHolder.pRlLeft.setOnClickListener(view -> onSingleClick(singleOperation, view));
                break;
            case 2:
                OperationBean leftOfTwo = list.get(0);
                String leftOfTwoName = leftOfTwo.getName();
                viewHolder.pTvLeftName.setText(leftOfTwoName);
                String leftOfTwoImage = leftOfTwo.getImage();
                loadImage(viewHolder.pIvCarMaintenance, leftOfTwoImage);
                viewHolder.pRlLeft.setOnClickListener(view -> onLeftOfTwoClick(leftOfTwo, view));

                OperationBean rightOfTwo = list.get(1);
                String rightOfTwoName = rightOfTwo.getName();
                viewHolder.pTvRightName1.setText(rightOfTwoName);
                String rightOfTwoImage = rightOfTwo.getImage();
                loadImage(viewHolder.pIvCarBuy, rightOfTwoImage);
                viewHolder.pRlRightTop.setOnClickListener(view -> onRightTopOnlyClick(rightOfTwo, view));
                break;
            case 3:
                OperationBean leftOfThree = list.get(0);
                String leftOfThreeName = leftOfThree.getName();
                viewHolder.pTvLeftName.setText(leftOfThreeName);
                String leftOfThreeImage = leftOfThree.getImage();
                loadImage(viewHolder.pIvCarMaintenance, leftOfThreeImage);

                viewHolder.pRlLeft.setOnClickListener(view -> onLeftOfThreeClick(leftOfThree, view));
                OperationBean rightTopOfThree = list.get(1);
                String rightTopOfThreeName = rightTopOfThree.getName();
                viewHolder.pTvRightName1.setText(rightTopOfThreeName);
                String rightTopOfThreeImage = rightTopOfThree.getImage();
                loadImage(viewHolder.pIvCarBuy, rightTopOfThreeImage);
                viewHolder.pRlRightTop.setOnClickListener(view -> onRightTopOfThreeClick(rightTopOfThree, view));

                OperationBean rightBottomOfThree = list.get(2);
                String rightBottomOfThreeName = rightBottomOfThree.getName();
                viewHolder.pTvRightName2.setText(rightBottomOfThreeName);
                String rightBottomOfThreeImage = rightBottomOfThree.getImage();
                loadImage(viewHolder.pIvCarBook, rightBottomOfThreeImage);
                viewHolder.pRlRightBottom.setOnClickListener(view -> onRightBottomClick(rightBottomOfThree, view));
                break;
            default:
        }
    }

    /**
     * Loads imageUrl as a circular image into the given view through the shared imageParams.
     */
    private void loadImage(UniversalView universalView, String imageUrl) {

        if (PatchProxy.proxy(new Object[]{universalView, imageUrl}, this, changeQuickRedirect, false, 5007329, new Class[]{UniversalView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        imageParams.setCircle(true);
        imageParams.setLocalPath(imageUrl);
        universalView.preloadImage(imageParams);

    }

    /**
     * Handler for the left tile when the list has one entry. It reports the view click before the
     * proxy check and then opens the entry.
     */
    private void onSingleClick(OperationBean page, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{page, view}, this, changeQuickRedirect, false, 5007335, new Class[]{OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        openOperation(page);
    }

    /**
     * Handler for the left tile when the list has two entries. It follows the same order: report
     * the view click, check the proxy, then open the entry.
     */
    private void onLeftOfTwoClick(OperationBean page, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{page, view}, this, changeQuickRedirect, false, 5007334, new Class[]{OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        openOperation(page);
    }

    /**
     * Handler for the right top tile when the list has two entries.
     */
    private void onRightTopOnlyClick(OperationBean page, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{page, view}, this, changeQuickRedirect, false, 5007333, new Class[]{OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        openOperation(page);
    }

    /**
     * Handler for the left tile when the list has three or more entries.
     */
    private void onLeftOfThreeClick(OperationBean page, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{page, view}, this, changeQuickRedirect, false, 5007332, new Class[]{OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        openOperation(page);
    }

    /**
     * Handler for the right top tile when the list has three or more entries.
     */
    private void onRightTopOfThreeClick(OperationBean page, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{page, view}, this, changeQuickRedirect, false, 5007331, new Class[]{OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        openOperation(page);
    }

    /**
     * Handler for the right bottom tile. Of the tile handlers, only this one also checks
     * ClickUtils.isClickAllowed, and it drops the tap when that returns false.
     */
    private void onRightBottomClick(OperationBean page, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);

        if (PatchProxy.proxy(new Object[]{page, view}, this, changeQuickRedirect, false, 5007330, new Class[]{OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed())
            return;
        openOperation(page);
    }

    /**
     * Records the click, then starts the Intent built for the bean. When handleOperation returns
     * null, nothing is started, but the click is still recorded.
     */
    private void openOperation(OperationBean page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 5007328, new Class[]{OperationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        RecommendTracker2.trackOperationClick(page);
        Intent intent = PushIntentFactory.handleOperation(context, page);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The cast requires the tile's parent in the row layout to be a RelativeLayout. Otherwise
     * getLayoutParams would fail with a ClassCastException.
     */
    public void adjustLeftLayout(RCRelativeLayout relativeLayout) {
        if (PatchProxy.proxy(new Object[]{relativeLayout}, this, changeQuickRedirect, false, 5007326, new Class[]{RCRelativeLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsHei = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Before any bind has set itemWidth, the fixed dp_165 by dp_110 dimensions are used
        // instead of the computed size.
        if (itemWidth != 0) {
            layoutParams.width = itemWidth;
            layoutParamsHei.width = itemWidth;
            layoutParamsHei.height = itemHeight;
        } else {
            layoutParams.width = DeviceUtils2.getDimenPx(R.dimen.dp_165);
            layoutParamsHei.width = DeviceUtils2.getDimenPx(R.dimen.dp_165);
            layoutParamsHei.height = DeviceUtils2.getDimenPx(R.dimen.dp_110);
        }

        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setLayoutParams(layoutParamsHei);
    }

    /**
     * Applies the same sizing to the right column, so both columns share one width and height.
     */
    public void adjustRightLayout(LinearLayout relativeLayout) {
        if (PatchProxy.proxy(new Object[]{relativeLayout}, this, changeQuickRedirect, false, 5007327, new Class[]{LinearLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsHei = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (itemWidth != 0) {
            layoutParams.width = itemWidth;
            layoutParamsHei.width = itemWidth;
            layoutParamsHei.height = itemHeight;
        } else {
            layoutParams.width = DeviceUtils2.getDimenPx(R.dimen.dp_165);
            layoutParamsHei.width = DeviceUtils2.getDimenPx(R.dimen.dp_165);
            layoutParamsHei.height = DeviceUtils2.getDimenPx(R.dimen.dp_110);
        }
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setLayoutParams(layoutParamsHei);
    }


    /**
     * Holds the row's views, found by id through ButterKnife when the holder is created. bindItem
     * reads the tiles, labels, section title and spacer from here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_left)
        RCRelativeLayout pRlLeft;

        @BindView(R.id.rl_right_top)
        RelativeLayout pRlRightTop;

        @BindView(R.id.rl_right_bottom)
        RelativeLayout pRlRightBottom;

        @BindView(R.id.ll_right)
        LinearLayout pLlRight;

        @BindView(R.id.iv_car_maintenance)
        UniversalView pIvCarMaintenance;

        @BindView(R.id.iv_car_buy)
        UniversalView pIvCarBuy;

        @BindView(R.id.iv_car_book)
        UniversalView pIvCarBook;

        @BindView(R.id.tv_left_name)
        LxLabel pTvLeftName;

        @BindView(R.id.tv_right_name1)
        LxLabel pTvRightName1;

        @BindView(R.id.tv_right_name2)
        TextView pTvRightName2;

        /**
         * Bound as a plain View with no type check, since only its presence is required.
         */
        @BindView(R.id.rl_feeed_main_point)
        View mVmainpoint;

        @BindView(R.id.commonTitle)
        OperationCommonTitle mOperationCommonTitle;

        @BindView(R.id.operationSpace)
        View mSpace;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
