/*
 * Shows a list of ImageInfo entries as images loaded with Glide, preferring the cropped path over
 * the original, with in-place remove and replace helpers that keep the RecyclerView notified.
 */
package community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.crop.ImageInfo
import com.bumptech.glide.Glide
import com.velveria.oc.m01.business.community.R

class ImagePreviewAdapter(val imageInfos: MutableList<ImageInfo>): RecyclerView.Adapter<ImagePreviewAdapter.ImageViewHolder>() {

    private fun resolveUrl(url: String): String {
        return if (url.startsWith("http")) url else "file://$url"
    }

    override fun getItemCount(): Int {
        return imageInfos.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageInfo = imageInfos[position]
        val url = imageInfo.cropPathValue ?: imageInfo.imagePathValue
        Glide.with(holder.itemView.context).load(resolveUrl(url)).into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.community_layout_item_image, parent, false)
        return ImageViewHolder(view)
    }

    class ImageViewHolder(view: View): RecyclerView.ViewHolder(view) {

        var imageView: ImageView = view.findViewById(R.id.imageView)

    }

    fun removeAt(position: Int) {
        imageInfos.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds rows from the removed slot to the end so their positions update; after removing
        // index 1 of 4, itemCount is 3 and rows 1 and 2 refresh.
        notifyItemRangeChanged(position, itemCount-position)
    }

    fun refreshAt(position: Int) {
        notifyItemChanged(position)
    }

    fun setAt(position: Int, imageInfo: ImageInfo) {
        imageInfos[position] = imageInfo
        notifyItemChanged(position)
    }

}
