package base.callback;

/**
 * Marker of a contract's view. Each contract declares the methods its presenter calls.
 */
public interface BaseView<T> {
}
