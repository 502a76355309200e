package base.callback;

import com.lzy.okhttputils.callback.AbsCallback;

/**
 * Base of the app's request callbacks. It leaves the response body unread, for the subclass's
 * parseNetworkResponse.
 */
public abstract class EncryptCallback<T> extends AbsCallback<T> {
}
