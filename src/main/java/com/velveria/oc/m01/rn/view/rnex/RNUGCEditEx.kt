package com.velveria.oc.m01.rn.view.rnex

import com.prilania.android.reactnative.LXReactActivity

/**
 * The extension the content-release (UGC edit) React page is opened with: callers pass only its
 * class name under "_React_Extension_". This LXReactActivity loads no extension, so the page runs
 * as a plain React page and the name only marks which page it is.
 */
class RNUGCEditEx(val activity: LXReactActivity)
