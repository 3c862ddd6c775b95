package com.velveria.oc.m01.rn.bean

/**
 * A goods detail page's product as the RN page sends it when the user asks customer service about
 * it: the service portal to open and the product card to show there.
 */
class ProductDetailBean {
    var portalId: String? = null
    var productId: String? = null
    var productName: String? = null
    var productDesc: String? = null
    var price: String? = null
    var salesPrice: String? = null
    var productCount: String? = null
    /** The product picture. */
    var url: String? = null
    var jumpUrl: String? = null
}
