package ru.cynetro.petrovich.utils;

import android.app.Activity;
import android.view.View;

/**
 * The main screen's toolbar: when the screen's data is older than an hour (on the screen's start
 * or a tap on the toolbar), the listener loads its default data and notes the time.
 */
public class ToolbarHelper {

    private static final long STALE_AFTER_MS = 60 * 60 * 1000L;

    private final ToolbarListener listener;

    public ToolbarHelper(Activity activity, int toolbarId, ToolbarListener listener) {
        this.listener = listener;
        View toolbar = activity.findViewById(toolbarId);
        if (toolbar != null) toolbar.setOnClickListener(v -> refreshIfStale());
        refreshIfStale();
    }

    private void refreshIfStale() {
        if (System.currentTimeMillis() - listener.getLastUpdateTime() > STALE_AFTER_MS) {
            listener.loadDefaultData();
            listener.saveCurrentTime();
        }
    }

    public interface ToolbarListener {
        void loadDefaultData();

        long getLastUpdateTime();

        void saveCurrentTime();
    }
}
