package callback;

/**
 * One-shot answer of the IDaaS (CallaLia) calls: the id-token check and refresh, the user info and
 * the IM account id each hand their result to apply exactly once.
 */
public interface Callback<T> {
    void apply(T t);
}
