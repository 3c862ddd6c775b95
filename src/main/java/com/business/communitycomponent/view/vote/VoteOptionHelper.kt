/*
 * Collects the positions of checked vote options into an IntArray, after first letting
 * PatchProxy.proxy supply the result instead.
 */
package com.business.communitycomponent.view.vote

import com.jalsania.community.entity.responsebody.VoteOption
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Vote 模块工具类。
 */
object VoteOptionHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getCheckedIndexes(voteOptionList: List<VoteOption>?): IntArray {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(voteOptionList), this, changeQuickRedirect, false, 5000844,
            arrayOf<Class<*>?>(List::class.java), IntArray::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as IntArray
        }

        val indexes: MutableList<Int> = mutableListOf()

        // A null list yields an empty array. Indexes stay in ascending list order, so checked
        // flags false, true, true give [1, 2].
        voteOptionList?.forEachIndexed { index, voteOption ->

            if (voteOption.isChecked) {
                indexes.add(index)
            }

        }

        val resultArray: IntArray = IntArray(indexes.size)
        indexes.forEachIndexed { index, value ->
            resultArray[index] = value
        }

        return resultArray
    }


}
