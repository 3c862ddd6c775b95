/*
 * Captures a data point and subscription id so the change callback can later run with no
 * arguments.
 */
package com.prilania.livenet.mobile

class SubscribeDataChangedAction(
    private val onDataChanged: (model: DataPoint, subscriptionId: String) -> Unit,
    private val model: DataPoint,
    private val subscriptionId: String
) : () -> Unit {
    override fun invoke() {
        onDataChanged(model, subscriptionId)
    }
}
