package com.velveria.oc.m01.business.community.ui.picEdit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads

/**
 * 图片编辑页的图片视图（community_fragment_pic_edit 的 photoView），显示正在编辑的图片。
 */
class ImageEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
