/*
 * Builds product page addresses by appending productID and type query parameters to a page tag.
 * buildProductDetailUrl takes both values from a ProductDetailRes, and buildProductUrl takes them
 * as separate arguments. Both return the bare page tag when the product is absent, and a supported
 * PatchProxy result replaces either method's output.
 */
package com.velveria.oc.m01.business.community.util

import com.jalsania.community.entity.responsebody.ProductDetailRes
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object ProductUrlUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun buildProductDetailUrl(pageTag: String, productDetailRes: ProductDetailRes?): String {
        val result = PatchProxy.proxy(
            arrayOf(pageTag, productDetailRes), null, ProductUrlUtils.changeQuickRedirect,
            true,
            5001421, arrayOf(String::class.java, ProductDetailRes::class.java),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        // For pageTag "detail", id "42" and type 3, this gives "detail?productID=42&type=3". A
        // null id becomes an empty value, giving "detail?productID=&type=3". No value is
        // URL-encoded.
        return if (productDetailRes == null) pageTag else String.format(
            "%s?productID=%s&type=%s",
            pageTag,
            productDetailRes.id ?: "",
            productDetailRes.type
        )
    }

    @JvmStatic
    fun buildProductUrl(pageTag: String, productId: String?, type: Int?): String {
        val result = PatchProxy.proxy(
            arrayOf(pageTag, productId, type),
            null,
            ProductUrlUtils.changeQuickRedirect,
            true,
            5001422,
            arrayOf(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType
            ),
            String::class.java
        )
        // Only a null productId falls back to pageTag. A null type is formatted by %s as the text
        // "null", for example "detail?productID=42&type=null".
        return if (result.isSupported) result.result as String else productId?.let {
            String.format(
                "%s?productID=%s&type=%s",
                pageTag,
                it,
                type
            )
        } ?: pageTag
    }
}
