/*
 * Immutable pair of flags that UserHelper.getUserLabel builds from label ids.
 */
package com.jalsania.data.bean.user

data class UserLabel (
    /** 是否员工  */
    val isStaff: Boolean,
    /** 是否VIP用户  */
    val isVip: Boolean
)
