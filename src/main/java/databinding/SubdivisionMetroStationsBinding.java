/*
 * Binds the metro stations layout, whose root must be a LinearLayout holding a RecyclerView. Only
 * bind is offered, taking a view whose children already include the list.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.commonui.R;

/** Binding of layout/subdivision_metro_stations.xml, merged into SubdivisionMetroStationsView: the stations' list. */
public final class SubdivisionMetroStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SubdivisionMetroStationsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubdivisionMetroStationsBinding bind(@NonNull View rootView) {
    // The RecyclerView is the one required child; without it, the message carries recyclerView's
    // resource name. The cast to LinearLayout below runs only after the list is found.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }
    return new SubdivisionMetroStationsBinding((LinearLayout) rootView, recyclerView);
  }
}
