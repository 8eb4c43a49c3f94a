/*
 * Binds one company row of the INN search results. `bind` casts the root to LinearLayoutCompat,
 * and the private constructor finds its two texts with `findViewById`, which also matches the
 * root's own id.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/item_search_company.xml (a company found by its INN: its name, INN and KPP). */
public final class ItemSearchCompanyBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;

  private ItemSearchCompanyBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
    this.title = rootView.findViewById(R.id.title);
    this.subtitle = rootView.findViewById(R.id.subtitle);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCompanyBinding bind(@NonNull View rootView) {
    // A root of another class fails with ClassCastException here, before either lookup runs.
    return new ItemSearchCompanyBinding((LinearLayoutCompat) rootView);
  }
}
