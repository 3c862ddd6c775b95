/*
 * Shows an answer-count label inside a RelativeLayout. Each constructor calls init, which inflates
 * item_question_header_more_pic_fold_bottom_collect into the view itself, binds tvAnswer and
 * registers the view with the default EventBus. setData then reads the count from a RecommedBean
 * and writes the label. setData must come after init, because tvAnswer stays null until binding.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.EventBus;

public class DetailQuestionHeaderMorePicFoldBottomCollectWidget extends RelativeLayout {
    // Hotfix hook: when a patch supports a call, its result replaces the method body
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    /**
     * Holds the last count passed to setData.
     */
    private long answerSum;

    /**
     * All three constructors call init after super, so every way of building the widget ends with
     * the same inflated and bound layout.
     */
    public DetailQuestionHeaderMorePicFoldBottomCollectWidget(Context context) {
        super(context);
        init(context);
    }

    public DetailQuestionHeaderMorePicFoldBottomCollectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailQuestionHeaderMorePicFoldBottomCollectWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007198, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // attachToRoot true adds the layout's views as children of this widget, and
        // ButterKnife.bind(this) then searches those children for tv_answer.
        LayoutInflater.from(context).inflate(R.layout.item_question_header_more_pic_fold_bottom_collect, this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @SuppressLint("SetTextI18n")
    public void setData(RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5007199, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A count of zero or below shows "0" after the label, and larger counts go through
        // formatCompactNumber. Example: a count of -2 shows the label followed by 0, not -2.
        answerSum = recommedBean.getAnswerSum();
        if (answerSum <= 0) {
            tvAnswer.setText(M01Application.getInstance().getString(R.string.answer) + "0");
        } else {
            tvAnswer.setText(M01Application.getInstance().getString(R.string.answer)
                    + DisplayFormatUtils.formatCompactNumber(answerSum));
        }
    }
}
