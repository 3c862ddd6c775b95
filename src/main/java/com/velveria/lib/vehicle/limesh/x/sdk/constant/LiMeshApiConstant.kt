/*
 * Holds the environment version strings, visible only inside this module, and the public integer
 * result codes. API_SUCCESS is zero and the two TEMP codes are negative.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.constant

object LiMeshApiConstant {

    /**
     * 快验
     */
    internal const val VERSION_QA = "test"

    /**
     * 校验
     */
    internal const val VERSION_ON_TEST = "ontest"

    /**
     * 测试一
     */
    internal const val VERSION_TEST_ONE = "testone"

    /**
     * 测试二
     */
    internal const val VERSION_TEST_TWO = "testtwo"

    /**
     * 稳定版
     */
    internal const val VERSION_STABLE = "prod"


    const val API_SUCCESS = 0

    const val TEMP_SUCCESS1 = -15

    const val TEMP_SUCCESS2 = -8

}
