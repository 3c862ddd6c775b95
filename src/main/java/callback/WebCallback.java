package callback;

/**
 * Page events of a login web view load. A load is complete once its page has finished or has
 * failed: both end in onComplete.
 */
public abstract class WebCallback {

    public void onPageStarted() {
    }

    public void onPageFinished() {
        onComplete();
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
        onComplete();
    }

    public void onComplete() {
    }

    /** The page asks for the back button. */
    public void showBack() {
    }
}
