package com.bigkoo.pickerview.bean

import picker.CertificatePickerItem

/**
 * Picker entry carrying a month and a day; only content is shown in the picker.
 */
class MontyDayItem : CertificatePickerItem{


    var day: Int? = null

    var monty: Int? = null

    var content: String? = null

    /**
     * A null content shows as an empty string.
     */
    override fun getPickerViewText(): String {
        return content ?: ""
    }

}
