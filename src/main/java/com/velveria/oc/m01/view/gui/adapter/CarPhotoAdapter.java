/*
 * Binds vehicle photo records to image items, each with a position icon and a caption chosen from
 * the photo's name, and opens an image preview on tap. replacePictures or appendPictures fill the
 * list and rebind all items. The processing flag, which replacePictures also sets, only changes
 * the top-view caption. A tap is tracked, throttled and passed through a photo-regulation check
 * before openPreview hands every photo to the preview launcher, starting at the tapped one.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.car.entity.responsebody.VehiclePhotoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.vehicle.helper.VehiclePhotoRegulationHelper;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * desc:   展示车辆照片的 RecyclerView 适配器
 */
public class CarPhotoAdapter extends RecyclerView.Adapter<CarPhotoAdapter.ViewHolder> {

    private Context context;
    /**
     * Indexes match adapter positions, and openPreview reads the whole list, so the preview shows
     * all photos and not just the bound ones.
     */
    private List<VehiclePhotoRes.PicturesBean> pictures = new ArrayList<>();

    public CarPhotoAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Gives the row 16dp at both ends and 10dp between items. The first item gets 16dp left
        // and 10dp right, middle items get 10dp right only, and the last item gets 16dp right.
        // With a single item only the first branch runs, so it gets 16dp left and 16dp right.
        if (position == 0) {
            holder.itemView.setPadding(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(getItemCount() == 1 ? 16 : 10), 0);
        } else if (position < getItemCount() - 1) {
            holder.itemView.setPadding(0, 0, DensityUtils.dp2px(10), 0);
        } else {
            holder.itemView.setPadding(0, 0, DensityUtils.dp2px(16), 0);
        }
        VehiclePhotoRes.PicturesBean bean = pictures.get(position);
        // Copies the photo URL into the thumbnail, which openPreview reads for each photo; a photo
        // not yet bound keeps the thumbnail it arrived with.
        bean.setThumbnail(bean.getPhotoUrl());
        GlideImageLoader.getInstance().loadSignedUrl(context, bean.getPhotoUrl(), R.drawable.ic_default_pic_text, holder.mIvCarData);
        String photoName = bean.getPhotoName();
        // An empty name hides the location icon and the text. Any other name makes both visible
        // again before matching.
        if (TextUtils.isEmpty(photoName)) {
            holder.mIvLocationPic.setVisibility(View.GONE);
            holder.mTvDirection.setVisibility(View.GONE);
        } else {
            holder.mIvLocationPic.setVisibility(View.VISIBLE);
            holder.mTvDirection.setVisibility(View.VISIBLE);
            if ("picInRear".equals(photoName)) {
                holder.mIvLocationPic.setImageResource(R.drawable.icon_car_img_back);
                holder.mTvDirection.setText(R.string.behind);
            } else if ("picInFront".equals(photoName)) {
                holder.mIvLocationPic.setImageResource(R.drawable.icon_car_img_front);
                holder.mTvDirection.setText(R.string.front);
            } else if ("picInRight".equals(photoName)) {
                holder.mIvLocationPic.setImageResource(R.drawable.icon_car_img_right);
                // For side photos a rearviewFolded of 1 picks the folded-mirror caption, and any
                // other value gives the plain side caption.
                if (bean.getRearviewFolded() == 1) {
                    holder.mTvDirection.setText(R.string.right_rearview_mirror_folded);
                } else {
                    holder.mTvDirection.setText(R.string.right);
                }
            } else if ("picInLeft".equals(photoName)) {
                holder.mIvLocationPic.setImageResource(R.drawable.icon_car_img_left);
                if (bean.getRearviewFolded() == 1) {
                    holder.mTvDirection.setText(R.string.left_rearview_mirror_folded);
                } else {
                    holder.mTvDirection.setText(R.string.left);
                }
            } else if ("picTopview".equals(photoName)) {
                // Folded (1) gives top2 whether or not processing is on, processing with an
                // unfolded mirror gives top1, and otherwise the caption is top. For example
                // processing=true with rearviewFolded=1 fails the first test and lands on top2.
                if (processing && bean.getRearviewFolded() != 1) {
                    holder.mTvDirection.setText(R.string.vehicle_img_top1);
                } else if (bean.getRearviewFolded() == 1) {
                    holder.mTvDirection.setText(R.string.vehicle_img_top2);
                } else {
                    holder.mTvDirection.setText(R.string.vehicle_img_top);
                }
            } else {
                // A name matching none of the five values hides both views.
                holder.mIvLocationPic.setVisibility(View.GONE);
                holder.mTvDirection.setVisibility(View.GONE);
            }
        }
        // The listener keeps the position from bind time and passes it on to the preview.
        holder.mIvCarData.setOnClickListener(view -> onPhotoClick(position, view));
    }

    /**
     * Read only while binding, so setProcessing alone changes nothing on screen until items are
     * rebound; replacePictures follows it with a full refresh.
     */
    private boolean processing = false;

    public void setProcessing(boolean process) {
        this.processing = process;
    }

    private void onPhotoClick(int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Tracking runs before the throttle check, so rejected taps are still reported.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        // openPreview runs only if the regulation helper calls the callback.
        new VehiclePhotoRegulationHelper().checkPhotoRegulations(context, () -> openPreview(position));

    }

    /**
     * Builds one non-video model per picture with empty content and opens the launcher at the
     * tapped index. The Unit return type lets it serve as the body of the callback lambda.
     */
    private Unit openPreview(int position) {
        List<ImgVideoModel> modelList = new ArrayList<>();
        for (int index = 0; index < pictures.size(); index++) {
            String u = pictures.get(index).getPhotoUrl();
            ImgVideoModel model = new ImgVideoModel();
            model.setThumbnail(pictures.get(index).getThumbnail());
            model.setImgUrl(u);
            model.setVideo(false);
            model.setContent("");
            modelList.add(model);
        }
        TrackerManager.getInstance().trackEventKey("Content_Click_pic");
        ImgVideoLauncher
                .create(context)
                .setModelList(modelList)
                .setSelectPosition(position)
                .navigate();
        return null;
    }


    @Override
    public int getItemCount() {
        return pictures.size();
    }

    /**
     * 追加图片
     */
    public void appendPictures(List<VehiclePhotoRes.PicturesBean> morePictures) {
        pictures.addAll(morePictures);
        // Rebinding all items also recomputes the padding of the former last item, whose right
        // padding changes from 16dp to 10dp.
        notifyDataSetChanged();
    }


    public void replacePictures(List<VehiclePhotoRes.PicturesBean> comingPictures, boolean isProcess) {
        // A null or empty list keeps the current pictures, yet processing is still updated and all
        // items are rebound. For example replacePictures(empty, true) keeps the old photos and
        // gives them top-view captions in processing mode.
        if (!CollectionUtils.isListEmpty(comingPictures)) {
            pictures.clear();
            pictures.addAll(comingPictures);
        }
        setProcessing(isProcess);
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_data)
        ImageView mIvCarData;
        @BindView(R.id.iv_location_pic)
        ImageView mIvLocationPic;
        @BindView(R.id.tv_direction)
        TextView mTvDirection;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
