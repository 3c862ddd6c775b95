/*
 * Bridges the message service's result callback to the event bus: LXServeModule.getMessage passes
 * an instance to loadMessages, and each result is wrapped in EventRnMessageBean before posting.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.common.model.RnMessageBean
import com.velveria.oc.m01.rn.bean.EventRnMessageBean
import app.net.ResultCallback2
import org.simple.eventbus.EventBus

/** Posts each loaded message to the EventBus tag "EVENT_MINE_MESSAGE". */
internal class MessageEventForwarder : ResultCallback2<RnMessageBean> {
   override fun apply(rnMessageBean: RnMessageBean) {
        val bean = EventRnMessageBean()
        bean.data = rnMessageBean
        EventBus.getDefault().post(bean, "EVENT_MINE_MESSAGE")
    }

}
