/*
 * Binds a layout that contains a RecyclerView, keeping the passed view as the container root and
 * the recycler found by id under it.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final RecyclerView recycler;

    public RecyclerBinding(@NonNull View container, @NonNull RecyclerView recycler) {
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // With one id the loop runs once. ids and the casts in the constructor call must stay in step
    // by index.
    int[] ids = {R.id.recycler};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // If the recycler is absent, the binding is never built.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new RecyclerBinding(rootView, (RecyclerView) views[0]);
  }
}
