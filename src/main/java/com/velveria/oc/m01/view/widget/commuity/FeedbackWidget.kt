/*
 * Shows one feedback entry as a formatted feedback time plus a work-order status, and hides the
 * whole widget when no bean is given or its poseidonId is null. Every constructor runs initBinding
 * first, so the binding exists before setFeedbackInfo fills it.
 */
package com.velveria.oc.m01.view.widget.commuity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.jalsania.community.entity.requestbody.NoaLogInfoBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.databinding.FeedbackWidgetBinding
import com.prilania.android.util.android.DateUtil

class FeedbackWidget: RelativeLayout {
    constructor(context: Context?) : super(context) {
        initBinding(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding(context)
    }
    private lateinit var binding: FeedbackWidgetBinding


    private fun formatFeedbackTime(feedbackTime: String): String {
        return try {
            // feedbackTime must be a decimal count of milliseconds; any text that does not parse
            // throws and falls into the catch, which leaves the time empty.
            val dateFormat = DateUtil.formatMillis(feedbackTime.toLong(), "MM月dd日 HH:mm")
            val format =
                context.getString(R.string.problem_log_time)
            String.format(format, dateFormat)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun initBinding(context: Context?){
        binding=
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_feedback_widget,this,true)
    }

    fun setFeedbackInfo(bean: NoaLogInfoBean?){
        bean?.let {
            if(it.poseidonId!=null) {
               visibility=VISIBLE
                // A null feedbackTime turns into the text "null" via toString, which fails to
                // parse, so the log line ends up blank while the status is still shown.
                binding.logView.text = formatFeedbackTime(it.feedbackTime.toString())
                binding.statusView.text = it.workOrderStatus
            }else visibility=GONE
            }?:let{
            visibility=GONE
           }
        }
}
