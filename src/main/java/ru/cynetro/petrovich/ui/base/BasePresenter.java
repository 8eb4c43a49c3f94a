package ru.cynetro.petrovich.ui.base;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the old screens' presenters: holds the screen's view between attachView and detachView,
 * and runs the data layer's requests off the main thread, answering on it, while the view is
 * attached.
 */
public class BasePresenter<V> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    protected V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    protected <T> Subscription subscribe(Observable<T> request, Action1<? super T> onNext, Action1<Throwable> onError) {
        Subscription subscription = request.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD).subscribe(onNext, onError);
        subscriptions.add(subscription);
        return subscription;
    }

    protected String errorMessage(Throwable error) {
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
