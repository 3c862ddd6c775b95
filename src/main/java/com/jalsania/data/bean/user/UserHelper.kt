/*
 * Turns raw label data into boolean flag objects: a comma-separated label string into a staff
 * flag, a list of label beans into a UserLabel, and vehicle label beans into a VehicleLabelBean.
 * All three are stateless companion functions that read only their argument.
 */
package com.jalsania.data.bean.user

import com.jalsania.user.entity.responsebody.UserRes
import com.jalsania.user.problem.LabelInfoVoListBean

class UserHelper {

    companion object {

        /**
         * 是否 员工
         */
        fun getStaffLabel(labels: String): Boolean {
            var isStaff = false
            // The input is split on a single comma, so "1,3" gives ["1","3"] and returns true,
            // while "1, 3" gives " 3", which does not match; an empty string gives [""] and
            // returns false.
            val labelArray = labels.split(",".toRegex()).toTypedArray()
            for (label in labelArray) {
                if ("3" == label) {
                    //3是员工的标签
                    isStaff = true
                    break
                }
            }

            return isStaff
        }

        /**
         * 根据labelId返回
         */
        fun getUserLabel(listBeans: List<LabelInfoVoListBean>?): UserLabel {
            var isStaff = false
            var isVip = false
            // A null or empty list yields UserLabel(false, false).
            if (listBeans != null && listBeans.isNotEmpty()) {
                for (bean in listBeans) {
                    // No early exit, so a list holding ids 3 and 2 sets both flags.
                    if (bean.getLabelId() == 3) {
                        // 3是员工
                        isStaff = true
                    } else if (bean.getLabelId() == 2) {
                        // 2是VIp
                        isVip = true
                    }
                }
            }
            return UserLabel(isStaff, isVip)
        }

        /**
         * 车身标签解析 根据label返回
         */
        fun getVehicleLabel(vehicleLabels: List<UserRes.VehicleLabelsBean>?): VehicleLabelBean {
            var isCarOwner = false
            var isCarOrder = false
            // A null list skips the loop and gives VehicleLabelBean(false, false); any label other
            // than CAR_OWNER or CAR_RESERVE is ignored.
            vehicleLabels?.let {
                for (bean in vehicleLabels) {
                    if (VehicleLabel.CAR_OWNER == bean.label) {
                        isCarOwner = true
                    } else if (VehicleLabel.CAR_RESERVE == bean.label) {
                        isCarOrder = true
                    }
                }
            }
            return VehicleLabelBean(isCarOwner, isCarOrder)
        }
    }

}
