/*
 * Binds a merge layout holding one RecyclerView. inflate adds it to parent, and bind finds it by
 * id and pairs it with parent as root.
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

public final class RecyclerOnlyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerViewFastLinks;

    public RecyclerOnlyBinding(@NonNull View rootView, @NonNull RecyclerView recyclerViewFastLinks) {
        this.rootView = rootView;
        this.recyclerViewFastLinks = recyclerViewFastLinks;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /** Inflates layout/view_recycler_only.xml (a merge layout) into parent. */
  @NonNull
  public static RecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_recycler_only, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerOnlyBinding bind(@NonNull View rootView) {
    // The single id fixes views[0] as the recycler cast below. A view of another type at this id
    // throws ClassCastException.
    int[] ids = {R.id.recyclerViewFastLinks};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // This throws before construction, so no binding exists without its recycler.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new RecyclerOnlyBinding((View) rootView, (RecyclerView) views[0]);
  }
}
