/*
 * Plain holder for upgrade details: type, target version code and name, description, download URL,
 * md5 and full size. Ints default to 0 and strings to null.
 */
package com.business.usercomponent.bean

import com.prilania.shield.ChangeQuickRedirect

class GrayAppUpgradeRes {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
    var upgradeType: Int = 0
    var targetVersionCode: Int = 0
    var targetVersion : String? = null
    var desc: String? = null
    var downloadUrl: String? = null
    var md5: String? = null
    var fullSize: Int = 0
}
