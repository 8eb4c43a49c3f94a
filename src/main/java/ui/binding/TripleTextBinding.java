/*
 * Binds three texts found by id under a given view, keeping that view as root. bind checks them in
 * order and throws for the first one that is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class TripleTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    public TripleTextBinding(@NonNull View rootView, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static TripleTextBinding bind(@NonNull View rootView) {
    // views[i] follows ids[i], so the casts below give textFirst, textSecond and textThird in that
    // order. Swapping two ids swaps the texts silently, since all three share a type.
    int[] ids = {R.id.textFirst, R.id.textSecond, R.id.textThird};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Reached only after all three lookups succeed.
    return new TripleTextBinding(rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2]);
  }
}
