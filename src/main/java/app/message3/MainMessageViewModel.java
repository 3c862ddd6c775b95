/*
 * Holds the message page's UI state as LiveData: a notification-permission flag, a main
 * conversation, the conversation list and a page state code. The show methods replace the page
 * state with a new MessageListState whose code is 0 in showLoading, 1 in showContent, 2 in
 * showNoNetError and 3 in showEmpty, and log the change through LiTrack; hideLoading chooses
 * between content and empty from the list. Most methods first call PatchProxy.proxy and return at
 * once when its result reports isSupported.
 */
package app.message3;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.business.message.ui.MessageContract;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.message2.ConversationItem;
import app.message2.MessageListState;

import java.util.List;

public class MainMessageViewModel extends ViewModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = "MainMessageViewModel";

    public MutableLiveData<Boolean> notificationEnabled = new MutableLiveData<>();
    public MutableLiveData<ConversationItem> mainMessage = new MutableLiveData<>();
    public MutableLiveData<List<ConversationItem>> mListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<MessageListState> pageState = new MutableLiveData<>();


    /**
     * setValue needs the main thread, so construction must happen there; the page starts in the
     * loading state and assumes notifications are on until checked.
     */
    public MainMessageViewModel() {
        showLoading();
        notificationEnabled.setValue(true);
    }

    /**
     * Hands over the LiveData instance itself, so values later posted by checkNotificationEnabled
     * reach the presenter's side too.
     */
    public void bindPresenter(MessageContract.Presenter presenter) {
        presenter.bindNotificationTip(notificationEnabled);
    }

    /** A page refresh re-reads the notification permission the tip shows for. */
    public void refresh() {
        checkNotificationEnabled();
    }

    /** Ends the loading state once the list has arrived: content, or empty when it has no rows. */
    public void hideLoading() {
        List<ConversationItem> list = mListMutableLiveData.getValue();
        // A list that was never set counts as empty, so the empty state shows rather than content.
        if (list == null || list.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    public void checkNotificationEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // postValue, unlike setValue, may be called from any thread, and the value reaches
        // observers later on the main thread.
        boolean enabled = NotificationManagerCompat.from(BaseApplication.getInstance()).areNotificationsEnabled();
        notificationEnabled.postValue(enabled);
    }


    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call builds a new state object instead of changing the previous one, so observers
        // never see a shared instance mutated.
        MessageListState messageListState = new MessageListState();
        messageListState.state = 0;
        pageState.setValue(messageListState);
        LiTrack.sharedInstance().track(TAG, "showLoading");
    }

    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MessageListState messageListState = new MessageListState();
        messageListState.state = 1;
        pageState.setValue(messageListState);
        LiTrack.sharedInstance().track(TAG, "showContent");
    }

    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MessageListState messageListState = new MessageListState();
        messageListState.state = 3;
        pageState.setValue(messageListState);
        LiTrack.sharedInstance().track(TAG, "showEmpty");
    }

    public void showNoNetError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MessageListState messageListState = new MessageListState();
        messageListState.state = 2;
        pageState.setValue(messageListState);
        LiTrack.sharedInstance().track(TAG, "showNoNetError");
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reached only when no proxy handled the call.
        super.onCleared();
    }

}
