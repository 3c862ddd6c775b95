/*
 * Captures a template subscription's data point and id, passing both to onDataChanged when
 * invoked.
 */
package com.prilania.livenet.mobile

class SubscribeTemplateDataChangedAction(
    private val onDataChanged: (model: DataPoint, subscriptionId: String) -> Unit,
    private val model: DataPoint,
    private val subscriptionId: String
) : () -> Unit {
    override fun invoke() {
        onDataChanged(model, subscriptionId)
    }
}
