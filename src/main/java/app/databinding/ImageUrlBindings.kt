/*
 * Data Binding adapter for the "url" attribute that hands each image load to the shared Glide
 * loader's signed default method.
 */
package app.databinding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.jalsania.load.glide.GlideImageLoader

/**
 * 图片Url加载Binding
 */
object ImageUrlBindings {

    @JvmStatic
    @BindingAdapter("url")
    fun setImageUrl(imageView: ImageView, url: String?) {
        GlideImageLoader.getInstance().loadSignedDefault(imageView.context, url, imageView)
    }

}
