/*
 * Collects the string values of constants marked with VSSPathValue by reflecting over the nested
 * classes of LxMeshVssConstant. The public overload passes in an empty list. The private one
 * appends each non-null annotated field value, optionally keeping only those whose annotation sets
 * hasAccountId.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.annotations

import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant

object VSSPathValueUtils {
    private fun loadAnnotations(paths: ArrayList<String> , onlyHasTemplate: Boolean): ArrayList<String> {
        val outerClass = LxMeshVssConstant::class.java  // 获取外部类的 Class 对象
        // Only nested classes are scanned, so fields declared directly on LxMeshVssConstant are
        // never collected.
        val innerClasses = outerClass.declaredClasses
        innerClasses.forEach {
            val fields = it.declaredFields
            for (field in fields) {
                val annotation = field.getAnnotation(VSSPathValue::class.java)
                if (annotation != null) {
                    if (onlyHasTemplate) { //如果只获取有accountid 的 path
                        if (annotation.hasAccountId) {
                            val value = field.get(it)
                            if (value != null) {
                                paths.add(value.toString())
                            }
                        }
                    }else {
                        val value = field.get(it)
                        if (value != null) {
                            paths.add(value.toString())
                        }
                    }
                }
            }
        }
        return paths
    }

    /**
     * Passing false returns every annotated value; passing true returns only values flagged with
     * hasAccountId.
     */
    fun loadAnnotations(isTemplate: Boolean): ArrayList<String> {
        return loadAnnotations(arrayListOf(), isTemplate)
    }
}
