package topic;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.community.entity.responsebody.SearchTopicRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.model.UserManager;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The topic requests of the community API (hot topics, the topics the user took part in, topic search) for the
 * circle page, the topic list and the topic search popup. Each request runs on the io scheduler and answers the
 * subscriber on the main thread.
 */
public class TopicApi {

    public void fetchHotTopics(int type, HttpResponseSubscriber<List<TopicRes>> subscriber) {
        request(UserManager.getInstance().getUserApi().getHotTopics(type), subscriber);
    }

    public void fetchParticipatedTopics(int type, HttpResponseSubscriber<List<TopicRes>> subscriber) {
        request(UserManager.getInstance().getUserApi().getHistoryTopics(type), subscriber);
    }

    public void searchTopics(String name, int type, HttpResponseSubscriber<SearchTopicRes> subscriber) {
        request(UserManager.getInstance().getUserApi().searchTopics(name, type), subscriber);
    }

    private static <T> void request(Observable<BaseResponse<T>> call, HttpResponseSubscriber<T> subscriber) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
