/*
 * Renders a strip of ImageInfo thumbnails with one highlighted selection, showing an add icon for
 * entries flagged isAddIconValue and Glide-loaded cropped or original images otherwise. Taps and
 * long presses go to optional listeners with the entry and its bound position. Selection changes
 * rebind every row, while removal and replacement notify only the rows affected.
 */
package community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.crop.ImageInfo
import com.jalsania.base.utils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velveria.oc.m01.business.community.R

class IndicatorImageAdapter(val imageInfos: MutableList<ImageInfo>): RecyclerView.Adapter<IndicatorImageAdapter.IndicatorViewHolder>() {

    private var longClickListener: ItemLongClickListener<ImageInfo>? = null
    private var clickListener: ItemClickListener<ImageInfo>? = null
    /**
     * Index of the highlighted row; starts at the first entry and is not adjusted when items are
     * removed.
     */
    private var selectedPosition: Int = 0

    private fun resolveUrl(url: String): String {
        return if (url.startsWith("http")) url else "file://$url"
    }

    /**
     * Shared Glide options: center-crop first, then round the corners by 4 dp converted to pixels.
     */
    private val requestOptions = RequestOptions().transform(
            MultiTransformation(CenterCrop(), RoundedCorners(
                    ScreenUtils.dp2px(4f)
            ))
    )

    override fun getItemCount(): Int {
        return imageInfos.size
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        // Both branches set a background so that a recycled holder never keeps the previous row's
        // highlight.
        if (position == selectedPosition) {
            holder.containerLayout.setBackgroundResource(R.drawable.community_shape_strock_5cor)
        } else {
            holder.containerLayout.setBackgroundResource(R.drawable.community_shape_empty)
        }
        val imageInfo = imageInfos[position]
        if (imageInfo.isAddIconValue) {
            holder.indicatorImage.setImageResource(R.drawable.community_icon_add)
        } else {
            val url = imageInfo.cropPathValue ?: imageInfo.imagePathValue
            Glide.with(holder.itemView.context).load(resolveUrl(url)).apply(requestOptions).into(holder.indicatorImage)
        }
        // The position captured here is the one at bind time; removeAt rebinds the following rows
        // so their captured positions shift down.
        holder.indicatorImage.setOnClickListener {
            clickListener?.onItemClick(holder.indicatorImage, imageInfo, position)
        }
        holder.indicatorImage.setOnLongClickListener {
            longClickListener?.onItemLongClick(holder.indicatorImage, imageInfo, position)

            // Returning true consumes the long press, so it is not also delivered as a click.
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.community_layout_item_indicator_image, parent, false)
        return IndicatorViewHolder(view)
    }

    class IndicatorViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var indicatorImage: ImageView = view.findViewById(R.id.imageView)
        var containerLayout: FrameLayout = view.findViewById<FrameLayout>(R.id.containerLayout)
    }

    fun removeAt(position: Int) {
        imageInfos.removeAt(position)
        notifyItemRemoved(position)
        // Same shift as a plain removal: rows from position to the new end rebind with updated
        // indexes.
        notifyItemRangeChanged(position, itemCount-position)
    }

    /**
     * Rebinds all rows because both the old and the new highlighted rows need new backgrounds.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun refreshAt(position: Int) {
        notifyItemChanged(position)
    }

    fun setAt(position: Int, imageInfo: ImageInfo) {
        imageInfos[position] = imageInfo
        notifyItemChanged(position)
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener<ImageInfo>) {
        clickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: ItemLongClickListener<ImageInfo>) {
        longClickListener = onItemLongClickListener
    }

    interface ItemClickListener<T> {
        fun onItemClick(view: View, data: T?, position: Int)
    }

    interface ItemLongClickListener<T> {
        fun onItemLongClick(view: View, data: T?, position: Int)
    }

}
