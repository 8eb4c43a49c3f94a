/*
 * Holds final references to the views of a scrollable list screen whose root is a
 * LinearLayoutCompat, not a plain LinearLayout. There is no bind method; the creator finds the
 * views and passes them to the constructor, which stores them without checks.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class ScrollListBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  public ScrollListBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button,
      @NonNull NestedScrollView scroll, @NonNull RecyclerView list,
      @NonNull StateViewFlipper stateFlipper, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.scroll = scroll;
    this.list = list;
    this.stateFlipper = stateFlipper;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Narrowing the ViewBinding return type to LinearLayoutCompat lets callers use the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
