package share;

import app.model.TaggedValue;

/**
 * Result of a share handed to the Weibo client: completed, cancelled, or failed with the error
 * the client reported.
 */
public interface ShareResponseListener {

    void onComplete();

    void onCancel();

    void onError(TaggedValue error);
}
