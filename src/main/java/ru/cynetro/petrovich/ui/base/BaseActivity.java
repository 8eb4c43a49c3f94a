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

    protected void injectDependencies() {
    }

    protected void inject() {
    }

    /** The screen the user came from, as the intent that opened this one names it (null when none). */
    public AnalyticsScreen getSourceScreen() {
        return (AnalyticsScreen) getIntent().getSerializableExtra("ru.cynetro.petrovich.EXTRA.sourceScreen");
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
