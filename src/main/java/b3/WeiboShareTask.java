package b3;

import android.os.AsyncTask;

import logging3.AppLogger;

/**
 * A Weibo share run off the main thread for one platform type. WeiboLoginPlatform.runShareTask
 * creates and runs one when none is set yet.
 */
public class WeiboShareTask extends AsyncTask<String, Void, String> {
    private final int platformType;

    public WeiboShareTask(int platformType) {
        this.platformType = platformType;
    }

    @Override
    protected String doInBackground(String... contents) {
        return contents.length == 0 ? null : contents[0];
    }

    @Override
    protected void onPostExecute(String content) {
        AppLogger.info("WeiboShareTask", "share " + platformType + ": " + content);
    }
}
