package com.velveria.lib.vehicle.m.model.res

class TakePhotoResultRes {
    /**
     * 照片传输失败原因
     */
    var failReason: String? = null
    /**
     * 状态 0: 未知 1:请求成功，待拍照 2:拍照成功，待下载 3:下载开始 4:下载超时 5:消息发送失败 6:车辆无法响应 7:电池电量过低 8:挡位错误（非 P 档） 9:门未全闭 11:车辆忙碌 12:车辆发送消息超时 13:
     * 其他
     */
    var state = 0
    /**
     * stateDesc is separate from state and stays null unless set, even when state holds a code.
     */
    var stateDesc: String? = null
}
