/*
 * Binds a merge layout of three buttons, a RecyclerView and a text. inflate adds the layout's
 * children to parent, and bind fetches them by id into public fields with parent as the root.
 * Lookups run in a fixed order and stop at the first missing id.
 */
package ui.binding;

import ru.cynetro.petrovich.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final MaterialButton buttonFirst;

    @NonNull
    public final MaterialButton buttonSecond;

    @NonNull
    public final MaterialButton buttonThird;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView text;

    public ButtonRowBinding(@NonNull View container,
            @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond,
            @NonNull MaterialButton buttonThird, @NonNull RecyclerView recycler,
            @NonNull TextView text) {
        this.container = container;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.recycler = recycler;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

  /** Inflates layout/view_button_row.xml (a merge layout) into parent. */
  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_button_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // The order of ids must match the index-based casts below. Reordering one without the other
    // puts a view into the wrong field or throws ClassCastException.
    int[] ids = {R.id.buttonFirst, R.id.buttonSecond, R.id.buttonThird, R.id.recycler, R.id.text};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Throwing inside the loop reports only the first missing id. For example, if recycler and
      // text are both absent, the message names recycler.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ButtonRowBinding((View) rootView, (MaterialButton) views[0], (MaterialButton) views[1], (MaterialButton) views[2], (RecyclerView) views[3], (TextView) views[4]);
  }
}
