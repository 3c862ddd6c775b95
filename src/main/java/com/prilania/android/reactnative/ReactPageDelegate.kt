/*
 * Base for per-page hooks on back press, finish and activity results. Each hook defaults to doing
 * nothing.
 */
package com.prilania.android.reactnative

import android.content.Intent

public open class ReactPageDelegate {
     open fun onBackPressed() = Unit
     open fun onfinish() = Unit
     open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
    /**
     * Both constructors accept an activity or a fragment but do not keep it.
     */
    constructor(activity: LXReactActivity)
    constructor(fragment: ReactFragment)
}
