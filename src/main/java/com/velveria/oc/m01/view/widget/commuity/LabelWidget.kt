/*
 * Renders a row of small icon images, one for each label that has an icon, inside the ll_label
 * container. initView, run by every constructor, inflates the layout and keeps the container in
 * mLLabel. setImageFromLabel clears that container and rebuilds its children on each call, so
 * repeated calls replace the row rather than add to it.
 */
package com.velveria.oc.m01.view.widget.commuity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.jalsania.base.utils.ScreenUtils
import com.jalsania.load.widget.UniversalView
import com.jalsania.user.entity.responsebody.UserRes
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application

import image.ImageOptions

class LabelWidget : RelativeLayout {

    var mLLabel: ViewGroup?=null

    constructor(context: Context?)  : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?)  : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int
    )  : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context?){
        LayoutInflater.from(context).inflate(R.layout.layout_label_widget,this,true)
        mLLabel=findViewById(R.id.ll_label)
    }


    fun setImageFromLabel(labelsBeans: List<UserRes.VehicleLabelsBean?>?){
        // Clearing happens before the empty check, so a null or empty list leaves an empty row;
        // the !! holds because every constructor has already set mLLabel through initView.
        mLLabel!!.removeAllViews()
        if(labelsBeans.isNullOrEmpty()) return
        labelsBeans.forEach{
            // Null entries and entries with a null or empty icon are skipped, so the row can hold
            // fewer images than the list has items.
            if(!it?.icon.isNullOrEmpty()) {
                var imageView = UniversalView(context)
                // Each icon gets a fixed 27 by 14 dp box and a 4 dp start margin, converted to
                // pixels with the application instance rather than this view's context.
                val params = LinearLayout.LayoutParams(
                    ScreenUtils.dp2px(
                        M01Application.getInstance(),
                        27f
                    ),
                    ScreenUtils.dp2px(
                        M01Application.getInstance(),
                        14f
                    )
                )
                var imageOptions=ImageOptions(1)
                imageOptions.requestCode= R.drawable.icon_label_default
                imageOptions.localPath=it?.icon
                params.marginStart = ScreenUtils.dp2px(
                    M01Application.getInstance(),
                    4f
                )
                imageView.layoutParams=params
                imageView.preloadImage(imageOptions)
                mLLabel?.addView(imageView)
            }
        }
    }
}
