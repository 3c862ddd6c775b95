/*
 * Captures a subscription error and its id; invoking this object later passes both to onError.
 */
package com.prilania.livenet.mobile

class SubscribeErrorAction(
    private val onError: (error: Throwable, subscriptionId: String) -> Unit,
    private val error: LiMeshVssInternalException,
    private val subscriptionId: String,
) : () -> Unit {
    override fun invoke() {
        onError(error, subscriptionId)
    }
}
