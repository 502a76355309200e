package base.callback;

/**
 * Result of a model call: the parsed answer, or the message to show.
 */
public interface BaseCallBack<T> {
    void onSucceed(T t);

    void onError(String msg);
}
