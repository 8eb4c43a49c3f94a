/*
 * Binds a merge layout that holds a RecyclerView. inflate puts its children into parent, and bind
 * finds the recycler by id and keeps parent as the container root.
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

public final class ViewRecyclerPairBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final RecyclerView recycler;

    public ViewRecyclerPairBinding(@NonNull View container, @NonNull RecyclerView recycler) {
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

  /** Inflates layout/view_recycler_pair.xml (a merge layout) into parent. */
  @NonNull
  public static ViewRecyclerPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_recycler_pair, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecyclerPairBinding bind(@NonNull View rootView) {
    // Only R.id.recycler is looked up, so other views the layout adds are not reachable through
    // this binding.
    int[] ids = {R.id.recycler};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message carries the id's resource name, so a missing recycler is identified by name.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ViewRecyclerPairBinding((View) rootView, (RecyclerView) views[0]);
  }
}
