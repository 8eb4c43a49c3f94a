package ru.cynetro.petrovich.ui.base;

/**
 * Base of the old screens' presenters: holds the screen's view between attachView and detachView.
 */
public class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
