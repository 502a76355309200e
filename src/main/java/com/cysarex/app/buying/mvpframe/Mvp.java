package com.cysarex.app.buying.mvpframe;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the registered views, one per screen class, and makes presenters from their classes.
 */
public class Mvp {
    private static final Mvp INSTANCE = new Mvp();
    private final Map<Class<?>, MvpView> views = new HashMap<>();

    public static Mvp getInstance() {
        return INSTANCE;
    }

    public void registerView(Class<?> clazz, MvpView view) {
        views.put(clazz, view);
    }

    public void unRegister(Class<?> clazz) {
        views.remove(clazz);
    }

    public Object getPresenter(Class<?> clazz) {
        try {
            return clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The index-th type argument given to o's direct superclass. */
    public static Class<?> getGenericType(Object o, int index) {
        ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
        return (Class<?>) type.getActualTypeArguments()[index];
    }
}
