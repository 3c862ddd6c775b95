/*
 * Shows a list of picture urls as pages of a ViewPager2 inside a FrameLayout and reports taps with
 * the tapped url. setLayout inflates a layout that must contain vp_optional. setImags inflates
 * view_affirm_banner on first use, copies the list and shows the first page. The adapter reads the
 * shared images list and the current listener each time it binds or is tapped. reset clears the
 * list together with attributeSet and bannerName.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.velveria.oc.m01.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a car configuration (or of one option set, attributeSet, of it) in a pager: the banner
 * layout (view_affirm_banner unless another is set) holds the pager; a tapped picture goes to the item
 * listener with its url.
 */
public class OptionalBannerView extends FrameLayout {

    /**
     * Receives the url of the picture that was tapped, not its position.
     */
    public interface OnClickItemClickListener {
        void onClickItem(String image);
    }

    /**
     * This is the banner's own copy of the urls, which the adapter indexes by page position.
     * Changing the caller's list after a set call has no effect on the pages.
     */
    private final List<String> images = new ArrayList<>();
    private ViewPager2 pager;
    private String attributeSet;
    private String bannerName;
    private int currentType;
    private OnClickItemClickListener listener;

    public OptionalBannerView(Context context) {
        super(context);
    }

    public OptionalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflating into this view with attach set to true puts the layout inside the FrameLayout. The
     * layout must contain R.id.vp_optional, otherwise pager is null and setAdapter throws. Each
     * call replaces the previous views and gives the new pager a fresh adapter over the same
     * images list.
     */
    public void setLayout(int layoutRes) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        pager = findViewById(R.id.vp_optional);
        pager.setAdapter(new ImageAdapter());
    }

    /**
     * Calling this before setLayout falls back to the default layout, so the pager exists by the
     * next line.
     */
    public void setImags(List<String> list) {
        if (pager == null) {
            setLayout(R.layout.view_affirm_banner);
        }
        updateImages(list);
        // Jumps to the first page without scrolling, so a new list never opens in the middle.
        // Calling updateImages alone keeps the current page.
        pager.setCurrentItem(0, false);
    }

    /**
     * A null list leaves the banner empty. Before any layout exists only the list is updated; the
     * adapter attached later reads it when the pager first asks for a count.
     */
    public void updateImages(List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        if (pager != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    /** Forgets the pictures and the option set, as a reused banner row needs. */
    public void reset() {
        attributeSet = null;
        bannerName = null;
        updateImages(null);
    }

    public String getAttributeSet() {
        return attributeSet;
    }

    public void setAttributeSet(String attributeSet) {
        this.attributeSet = attributeSet;
    }

    /**
     * The name also becomes the content description, so accessibility services read it for the
     * whole banner.
     */
    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
        setContentDescription(bannerName);
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setOnClickItemClickListener(OnClickItemClickListener listener) {
        this.listener = listener;
    }

    private final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // ViewPager2 requires its pages to fill it, so each picture is sized MATCH_PARENT on
            // both axes and center-cropped.
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the image.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The url is captured at bind time, so a tap reports the url of the page as it was
            // last bound. The listener is read only when the tap happens, so a listener set after
            // binding still receives it.
            String url = images.get(position);
            // Glide.with(view) ties the load to the view's lifecycle, and into() on a recycled
            // view replaces that view's previous request.
            Glide.with(holder.itemView).load(url).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickItem(url);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
