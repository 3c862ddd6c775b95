/*
 * Holds one nullable stid string, null by default.
 */
package com.velveria.oc.business.grayserver.bean

class GrayConfig {

    var stid: String? = null
}
