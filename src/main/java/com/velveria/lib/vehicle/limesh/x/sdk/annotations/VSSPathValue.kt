package com.velveria.lib.vehicle.limesh.x.sdk.annotations

/**
 * 用于标记LxMeshVssConstant中的常量
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class VSSPathValue(val hasAccountId: Boolean)
