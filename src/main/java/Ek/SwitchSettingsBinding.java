/*
 * Gives typed access to a coordinator-rooted settings screen with a material switch, a status
 * text, an action button, a list, a state flipper, a toolbar and a divider. It can be built
 * directly or through bind, which finds each child by id under an inflated root and throws on the
 * first one missing. The root is private and reached through getRoot.
 */
package Ek;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class SwitchSettingsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View divider;

  public SwitchSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView itemList,
      @NonNull StateViewFlipper stateFlipper, @NonNull SwitchMaterial switchView,
      @NonNull TextView statusText, @NonNull MaterialToolbar toolbar, @NonNull View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.stateFlipper = stateFlipper;
    this.switchView = switchView;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSettingsBinding bind(@NonNull View rootView) {
    // The order of ids must match the casts in the constructor call: views[i] is cast by index,
    // and the divider at index 6 is passed as a plain View with no cast.
    int[] ids = {R.id.actionButton, R.id.itemList, R.id.stateFlipper, R.id.switchView, R.id.statusText, R.id.toolbar, R.id.divider};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // For example, if switchView is absent, the loop stops at i = 3 and throws with its resource
      // name, and no binding is constructed.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new SwitchSettingsBinding((CoordinatorLayout) rootView, (MaterialButton) views[0], (RecyclerView) views[1],
        (StateViewFlipper) views[2], (SwitchMaterial) views[3], (TextView) views[4], (MaterialToolbar) views[5], views[6]);
  }
}
