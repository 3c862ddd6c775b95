/*
 * Picker entry carrying a day and a monty; its shown text is content, or an empty string when
 * content is null.
 */
package com.bigkoo.pickerview.bean

import com.contrarywind.interfaces.IPickerViewData

class MontyDayItem : IPickerViewData{


    var day: Int? = null

    var monty: Int? = null

    var content: String? = null

    override fun getPickerViewText(): String {
        return content ?: ""
    }

}
