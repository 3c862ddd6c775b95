/*
 * Holds a template subscription error and its id; invoking it hands both to onError as a
 * Throwable.
 */
package com.prilania.livenet.mobile

class SubscribeTemplateErrorAction(
    private val onError: (error: Throwable, subscriptionId: String) -> Unit,
    private val error: LiMeshVssInternalException,
    private val subscriptionId: String
) : () -> Unit {
    override fun invoke() {
        onError(error, subscriptionId)
    }
}
