package com.velveria.oc.m01.web.bean

/**
 * 标题栏右上角操作: the page's choice for the title bar's right button (1000/1004 share,
 * 1002 customer service, 2000 an icon or text of its own in data).
 */
class WebOperationTypeBean {
    var operationType: Int = 0
    var data: Data? = null

    class Data {
        /** "ICON" or "TITLE" */
        var type: String? = null
        var url: String? = null
        var title: String? = null
        /** JS handler the page wants called when the button is tapped. */
        var callback: String? = null
    }
}
