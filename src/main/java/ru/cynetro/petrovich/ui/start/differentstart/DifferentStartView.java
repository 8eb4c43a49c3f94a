/*
 * Calls the start presenter makes once the splash and start requests finish or fail.
 */
package ru.cynetro.petrovich.ui.start.differentstart;

import androidx.core.app.TaskStackBuilder;

public interface DifferentStartView {
    void openForceUpdate();

    void showError();

    void showContent();

    void openFromStackBuilder(TaskStackBuilder stackBuilder);

    void openMain();
}
