package ru.cynetro.petrovich.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;

/**
 * Base of the old screens: injects the screen's {@code @Inject} members (presenters, adapters)
 * through {@link ScreenComponent} before the screen's own onCreate goes on. Screens name the
 * component under several names (getComponent, getActivityComponent, app, ...); all are the one
 * component of the application.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        inject();
        super.onCreate(savedInstanceState);
        createComponents();
    }

    /** Where a screen makes its components (a photo picker...); they live as long as the screen. */
    protected void createComponents() {
    }

    protected void addComponent(LifecycleObserver component) {
        getLifecycle().addObserver(component);
    }

    /** The screen that opened this one, where its intent names it. */
    public AnalyticsScreen getScreenReferrer() {
        return (AnalyticsScreen) getIntent().getSerializableExtra("ru.cynetro.petrovich.EXTRA.sourceScreen");
    }

    protected void injectDependencies() {
    }

    protected void inject() {
    }

    public ScreenComponent getComponent() {
        return ScreenComponent.of(getApplication());
    }

    public ScreenComponent getAppComponent() {
        return getComponent();
    }

    public ScreenComponent getActivityComponent() {
        return getComponent();
    }

    public ScreenComponent getApplicationComponent() {
        return getComponent();
    }

    public ScreenComponent component() {
        return getComponent();
    }

    public ScreenComponent activityComponent() {
        return getComponent();
    }

    public ScreenComponent app() {
        return getComponent();
    }
}
