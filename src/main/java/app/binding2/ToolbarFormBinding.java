/*
 * Binds a screen in a CoordinatorLayout with a MaterialToolbar, a text input and a
 * TextInputLayout, a MaterialButton, a RecyclerView list and an EmptyView. The coordinator is the
 * public root field and the getRoot result; every other view is reached through its own final
 * field.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class ToolbarFormBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Every parameter has a distinct type, so a swapped argument fails to compile rather than
     * binding the wrong view.
     */
    public ToolbarFormBinding(@NonNull CoordinatorLayout root, @NonNull MaterialButton button,
            @NonNull EmptyView emptyView, @NonNull RecyclerView list,
            @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.button = button;
        this.emptyView = emptyView;
        this.list = list;
        this.input = input;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
