/*
 * Binds a merge layout with one RecyclerView. inflate adds it to parent, and bind finds it by id,
 * keeping parent as the container root.
 */
package ui.binding;

import ru.cynetro.petrovich.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ViewRecyclerBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final RecyclerView recycler;

    public ViewRecyclerBinding(@NonNull View container, @NonNull RecyclerView recycler) {
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

  /** Inflates layout/view_recycler.xml (a merge layout) into parent. */
  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_recycler, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecyclerBinding bind(@NonNull View rootView) {
    // With a single id the loop runs once, and index 0 is cast to RecyclerView below.
    int[] ids = {R.id.recycler};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Throwing here means no binding is returned without a recycler.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ViewRecyclerBinding((View) rootView, (RecyclerView) views[0]);
  }
}
