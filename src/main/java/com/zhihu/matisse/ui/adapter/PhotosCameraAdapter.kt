/*
 * Shows a list of image Uris as thumbnails, each with a delete control, and reports delete and
 * item taps to an optional listener. The placeholder drawable is read once from the theme during
 * construction. Each thumbnail is loaded through SelectionSpec's image engine at 72dp converted to
 * pixels. The list is kept by reference and returned as-is by data, so changes made through it are
 * what getItemCount and binding see.
 */
package com.zhihu.matisse.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zhihu.matisse.R
import com.zhihu.matisse.databinding.PhotoCameraItemBinding
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.internal.utils.DementionUtil

class PhotosCameraAdapter constructor(
    private val context: Context,
    private val picData: ArrayList<Uri>
) : RecyclerView.Adapter<PhotosCameraAdapter.ViewHolder>() {

    private var mPlaceholder: Drawable?

    private var mOnItemActionListener: OnItemActionListener? = null

    class ViewHolder(val binding: PhotoCameraItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    val data get() = picData

    init {
        // Resolves item_placeholder from the context's theme. getDrawable(0) yields null when the
        // attribute is unset, and recycle releases the TypedArray.
        val array = context.theme.obtainStyledAttributes(intArrayOf(R.attr.item_placeholder))
        mPlaceholder = array.getDrawable(0)
        array.recycle()
    }

    override fun getItemCount() = picData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PhotoCameraItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        SelectionSpec.getInstance().imageEngine.loadThumbnail(
            context, DementionUtil.dip2px(context, 72f), mPlaceholder, holder.binding.picView,
            this.picData[position]
        )
        // Both listeners capture the position from this bind, so they report that index until the
        // holder is bound again.
        holder.binding.deleteView.setOnClickListener {
            mOnItemActionListener?.delClicked(position)
        }
        holder.binding.itemLayout.setOnClickListener {
            mOnItemActionListener?.itemClicked(position)
        }
    }

    fun setItemActionListener(listener: OnItemActionListener?) {
        mOnItemActionListener = listener
    }

    interface OnItemActionListener {

        fun delClicked(position: Int)
        fun itemClicked(position: Int)
    }

}
