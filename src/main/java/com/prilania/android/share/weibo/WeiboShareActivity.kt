/*
 * Runs one Weibo share. Callers build the launch intent with createIntent, and onCreate rebuilds a
 * ShareBean from those extras and hands it to WeiboShareHandler. Every outcome ends in
 * finishWithResult, which returns RESULT_OK with a status string in STATUS_EXTRA. The shareStarted
 * flag is set through the handler's start callback and kept in the saved state, so a recreated
 * activity waits for the result instead of sharing again.
 */
package com.prilania.android.share.weibo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.prilania.android.share.bean.ShareBean
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper

class WeiboShareActivity : FragmentActivity() {
    private lateinit var handler: WeiboShareHandler
    private var shareStarted = false

    /**
     * Posts to the UI thread so that the result and finish run there, whichever thread the handler
     * reports from.
     */
    private fun complete(status: String) {
        runOnUiThread { finishWithResult(status) }
    }

    @Deprecated("Weibo SDK uses startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this activity's request code is checked. When the handler does not consume the
        // data, a cancelled result maps to "cancelled" and any other result code maps to
        // "failure".
        if (requestCode == REQUEST_CODE && !handler.handleResult(data)) {
            complete(if (resultCode == Activity.RESULT_CANCELED) "cancelled" else "failure")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FedDataAutoTrackHelper.trackActivityOnCreate(this)
        super.onCreate(savedInstanceState)
        // Restores the flag after recreation; a fresh launch has no saved state and starts as
        // false.
        shareStarted = savedInstanceState?.getBoolean(STATE_STARTED_KEY) ?: false
        handler = WeiboShareHandler(
            this,
            ::complete,
            { shareStarted = true }
        )
        // 仅在尚未发起分享时发起分享
        if (!shareStarted) {
            val shareBean = ShareBean().apply {
                shareType = "Weibo"
                shareTitle = intent.getStringExtra(TITLE_KEY).orEmpty()
                shareDes = intent.getStringExtra(DESCRIPTION_KEY).orEmpty()
                shareUrl = intent.getStringExtra(URL_KEY).orEmpty()
                shareImgUrl = intent.getStringExtra(IMAGE_KEY).orEmpty()
            }
            // An exception thrown while starting the share ends the activity with "failure".
            try {
                handler.share(shareBean)
            } catch (_: Exception) {
                complete("failure")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_STARTED_KEY, shareStarted)
        super.onSaveInstanceState(outState)
    }

    companion object IntentBuilder {
        const val STATUS_EXTRA = "weibo.share.status"
        private const val TITLE_KEY = "weibo.share.title"
        private const val DESCRIPTION_KEY = "weibo.share.description"
        private const val URL_KEY = "weibo.share.url"
        private const val IMAGE_KEY = "weibo.share.image"
        private const val STATE_STARTED_KEY = "weibo.share.started"
        private const val REQUEST_CODE = 10001

        fun createIntent(context: Context, data: ShareBean): Intent =
            Intent(context, WeiboShareActivity::class.java).apply {
                putExtra(TITLE_KEY, data.shareTitle)
                putExtra(DESCRIPTION_KEY, data.shareDes)
                putExtra(URL_KEY, data.shareUrl)
                putExtra(IMAGE_KEY, data.shareImgUrl)
            }
    }

    private fun finishWithResult(status: String) {
        // Once the activity is finishing or destroyed, later reports are ignored, so only the
        // first status is returned.
        if (!isFinishing && !isDestroyed) {
            // 回传微博分享状态
            setResult(Activity.RESULT_OK, Intent().putExtra(STATUS_EXTRA, status))
            finish()
        }
    }
}
