package callback;

/**
 * Answer of a repository request: the data on success, else the message of why it failed.
 */
public interface RequestCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
