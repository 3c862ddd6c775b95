/*
 * Shows operation items in a RecyclerView. Each row has a picture in a 16:9 box and a title area
 * that adapts to which of name and subtitle are present. setData supplies the beans,
 * onBindViewHolder picks the title layout and toggles the edge views, and bindPicture sizes the
 * picture box from itemWidth, which the constructor computes once from the screen width. A tap not
 * judged a fast click by ClickUtils asks PushIntentFactory for an intent, and starts it if one
 * comes back.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.businessutils.ScreenUtils;
import com.prilania.android.util.android.ClickUtils;
import com.prilania.android.util.android.StringUtils2;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class RecommedOperationAdapter extends RecyclerView.Adapter<RecommedOperationAdapter.ViewHolder> {
    /**
     * Passed to each PatchProxy.proxy call here; a guarded method skips its body when that call
     * reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Holds the list reference given to setData; bindPicture also reads its size to find the last
     * position.
     */
    private List<RecommedBean.OperationBean> operationList;
    /**
     * One shared instance, rewritten with the circle flag and path before each picture load.
     */
    private ImageOptions imageOptions = new ImageOptions(1);
    /**
     * Pixel width of every picture box: screen width less 24dp. For example, if dpToPx(24.0F)
     * gives 72, a 1080 px screen yields 1008.
     */
    private int itemWidth;

    public RecommedOperationAdapter(Context context) {
        this.context = context;
        operationList = new ArrayList<>();
        itemWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(24.0F);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007526, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as empty.
        return operationList != null ? operationList.size() : 0;
    }

    public void setData(List<RecommedBean.OperationBean> mList) {
        if (PatchProxy.proxy(new Object[]{mList}, this, changeQuickRedirect, false, 5007522, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the list and refreshes every row with notifyDataSetChanged.
        this.operationList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007524, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RecommedBean.OperationBean operationBean = operationList.get(position);
        // A null entry binds nothing and leaves the row's views and click listener as they were.
        if (operationBean != null) {
            // The left edge view shows only for position 0.
            if (position == 0) {
                ViewUtils.setVisibilityIfChanged(holder.mViewHolderLeft, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(holder.mViewHolderLeft, View.GONE);
            }

            String image = operationBean.getImage();
            // place is passed as 0 for every row.
            bindPicture(holder.rlOnePicRoot, holder.ivPic, image, 0, operationBean,holder,position);
            String title = operationBean.getName();
            String subTitle = operationBean.getSubTitle();
            // With both present, the two-line title is shown. With only one present, that one goes
            // to the single-line text. With neither, the whole title block goes GONE and its inner
            // views keep their last state.
            if (!StringUtils2.isNullOrEmpty(title) && !StringUtils2.isNullOrEmpty(subTitle)) {
                ViewUtils.setVisibilityIfChanged(holder.mRlTitle, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTittleOne, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTittleTwo, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTitleSingle, View.GONE);
                holder.mTvTittleOne.setText(title);
                holder.mTvTittleTwo.setText(subTitle);
            } else if (!StringUtils2.isNullOrEmpty(title)) {
                ViewUtils.setVisibilityIfChanged(holder.mRlTitle, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTittleOne, View.GONE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTittleTwo, View.GONE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTitleSingle, View.VISIBLE);
                holder.mTvTitleSingle.setText(title);
            } else if (!StringUtils2.isNullOrEmpty(subTitle)) {
                ViewUtils.setVisibilityIfChanged(holder.mRlTitle, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTittleOne, View.GONE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTittleTwo, View.GONE);
                ViewUtils.setVisibilityIfChanged(holder.mTvTitleSingle, View.VISIBLE);
                holder.mTvTitleSingle.setText(subTitle);
            } else {
                ViewUtils.setVisibilityIfChanged(holder.mRlTitle, View.GONE);
            }
            // The lambda keeps this row's bean, and onItemClick does the tap handling.
            holder.llRoot.setOnClickListener(view -> onItemClick(operationBean, view));
        }
    }

    /**
     * Tracking runs before the PatchProxy check. A tap that ClickUtils.isNotFastClick rejects does
     * nothing more.
     */
    private void onItemClick(RecommedBean.OperationBean mData, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{mData, view}, this, changeQuickRedirect, false, 5007527, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ClickUtils.isNotFastClick()) {
            Intent intent = PushIntentFactory.handleOperation(context, mData);
            // When PushIntentFactory returns null, no activity is started.
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            return;
        }
    }

    /**
     * Sizes the picture box, shows the right edge view only on the last row, and starts a circular
     * image load of url.
     */
    private void bindPicture(ViewGroup rlOnePicRoot, UniversalView ivPic, String url, int place, RecommedBean.OperationBean operationBean, ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{rlOnePicRoot, ivPic, url, Integer.valueOf(place), operationBean, holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007525, new Class[]{ViewGroup.class, UniversalView.class, String.class, Integer.TYPE, RecommedBean.OperationBean.class, ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires rlOnePicRoot's layout params to be LinearLayout.LayoutParams; any
        // other type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlOnePicRoot.getLayoutParams();
        // itemWidth is 0 only when the screen width equals 24dp in pixels; fixed dimens are used
        // then.
        if (itemWidth != 0) {
            // keep the picture at a 16:9 ratio
            layoutParams.width = itemWidth;
            // Integer math: for itemWidth 1008 the height is 1008 * 9 / 16 = 567, and it rounds
            // down whenever the product is not a multiple of 16.
            layoutParams.height = itemWidth * 9 / 16;
        } else {
            layoutParams.width = ScreenUtils.getDimenOffset(R.dimen.dp_336);
            layoutParams.height = ScreenUtils.getDimenOffset(R.dimen.dp_187);
        }
        rlOnePicRoot.setLayoutParams(layoutParams);
        // Only the last position shows the right edge view, matching the left one on the first
        // position.
        if (position == operationList.size() - 1) {
            ViewUtils.setVisibilityIfChanged(holder.mViewHolderRight, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mViewHolderRight, View.GONE);
        }
        // Circle and path are set on every call because all rows share imageOptions.
        imageOptions.setCircle(true);
        imageOptions.setLocalPath(url);
        ivPic.preloadImage(imageOptions);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 5007523, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_recomment_operation, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are package-private so the generated binding class can fill and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        UniversalView ivPic;
        @BindView(R.id.rl_one_pic_root)
        RelativeLayout rlOnePicRoot;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.view_holder_left)
        View mViewHolderLeft;
        @BindView(R.id.view_holder)
        View mViewHolder;
        @BindView(R.id.view_holder_right)
        View mViewHolderRight;
        @BindView(R.id.tv_title_one)
        TextView mTvTittleOne;
        @BindView(R.id.tv_title_two)
        TextView mTvTittleTwo;
        @BindView(R.id.rl_title)
        RelativeLayout mRlTitle;
        @BindView(R.id.tv_title_single)
        TextView mTvTitleSingle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
