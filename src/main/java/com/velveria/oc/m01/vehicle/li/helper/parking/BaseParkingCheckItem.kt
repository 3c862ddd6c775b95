/*
 * Shows a confirmation dialog for one parking pre-check item on the activity currently on top of
 * the stack, with the title, message and button texts supplied by the subclass. tip() uses the
 * subclass's positiveIntent() for the confirm button and does nothing on cancel.
 * tipWithCustomListener() takes both button handlers from the caller instead. Both return without
 * showing anything when there is no current activity.
 */
package com.velveria.oc.m01.vehicle.li.helper.parking

import android.content.DialogInterface
import com.jalsania.base.widget.DialogHelper
import com.prilania.android.util.android.LXActivityStackManage

/**
 * 一个基础泊车状态的检查器
 * @param type 这个检查器的类型,关联到业务方的检查项,有两个可选
 *
 * * [ParkingCheckItem.TYPE_DEFAULT] 默认的提示,点确定不会有动作(默认的提示文案)
 * * [ParkingCheckItem.TYPE_CUSTOM] 自定义的提示,点确定会触发业务方回传的消息
 *
 * 传[ParkingCheckItem.TYPE_CUSTOM]时,需要通过方法 [ParkingCheckItem.tipWithCustomListener] 把业务的动作回传过来
 */
abstract class BaseParkingCheckItem constructor(
    val type: Int = ParkingCheckItem.TYPE_DEFAULT
) : ParkingCheckItem {

    override fun tip() {

        val activity = LXActivityStackManage.getInstance().getCurrentActivity() ?: return

        // The button texts and their listeners follow the same order, negative before positive, so
        // the negative listener goes with the negative() label.
        DialogHelper.createActivityDialog(
            activity,
            title(),
            content(),
            negative(),
            positive(),
            { _: DialogInterface, _: Int ->
                // 取消时不做额外处理
            },
            positiveIntent()
        ).show()

    }

    /**
     * 需要处理在确定的动作
     */
    override fun tipWithCustomListener(
        negative: DialogInterface.OnClickListener,
        positive: DialogInterface.OnClickListener
    ) {

        val activity = LXActivityStackManage.getInstance().getCurrentActivity() ?: return

        DialogHelper.createActivityDialog(
            activity,
            title(),
            content(),
            negative(),
            positive(),
            negative,
            positive
        ).show()

    }

    /**
     * Only tip() uses this confirm handler. tipWithCustomListener() ignores it in favor of the
     * caller's positive listener.
     */
    abstract fun positiveIntent(): DialogInterface.OnClickListener

    abstract fun negative(): String

    abstract fun positive(): String

    abstract fun content(): String

    abstract fun title(): String

}
