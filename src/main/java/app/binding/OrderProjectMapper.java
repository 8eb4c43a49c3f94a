/*
 * Holds final references to a list screen's views under a LinearLayout root, with a second
 * LinearLayout as a container, and implements ViewBinding so getRoot yields that root. It looks
 * nothing up and transforms no data; the constructor only stores what it is given.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class OrderProjectMapper implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments are taken by position, and rootView and container are both LinearLayout, so passing
   * them in the wrong order compiles but changes which one getRoot returns.
   */
  public OrderProjectMapper(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull LinearLayout container, @NonNull RecyclerView list,
      @NonNull StateViewFlipper stateFlipper, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.list = list;
    this.stateFlipper = stateFlipper;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
