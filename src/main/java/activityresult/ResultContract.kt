/*
 * Subclasses build a launch Intent from input and parse the returned code and Intent into output.
 */
package activityresult

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(context: Context, input: I): Output<O>? = null

    class Output<T>(val value: T)

}
