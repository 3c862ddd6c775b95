/*
 * Lists user actions, each tagged with a distinct integer code from 0 to 16.
 */
package com.velveria.oc.m01.common.model

/**
 * Each code currently equals the constant's ordinal, so reordering constants would break that
 * match.
 */
enum class UserOperateType(val value: Int) {

    AddFavor(0),RemoveFavor(1),
    AddCollect(2),RemoveCollect(3),
    AddAttention(4),RemoveAttention(5),
    DeleteArtical(6), SendComment(7),DeleteComment(8),
    Share(9),AddBlackList(10),RemoveBlackList(11),
    CommentsAddFavor(12), CommentsRemoveFavor(13),
    HomePage(14),Report(15), NeedsRefreshOperationData(16)

}
