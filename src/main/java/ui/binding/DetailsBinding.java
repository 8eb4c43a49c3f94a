package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonui.presentation.views.SimpleTitleWithArrowView;

/**
 * Detail block with a container, button, group, layout, list and two arrow titles. All of them are
 * kept.
 */
public final class DetailsBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SimpleTitleWithArrowView titleFirst;

    @NonNull
    public final SimpleTitleWithArrowView titleSecond;

    /**
     * Seven views in fixed order. titleFirst and titleSecond share a type, so swapping them
     * compiles but changes which title each field reaches.
     */
    public DetailsBinding(@NonNull View container,
            @NonNull MaterialButton button, @NonNull Group group, @NonNull LinearLayout layout,
            @NonNull RecyclerView recycler, @NonNull SimpleTitleWithArrowView titleFirst,
            @NonNull SimpleTitleWithArrowView titleSecond) {
        this.container = container;
        this.button = button;
        this.group = group;
        this.layout = layout;
        this.recycler = recycler;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
