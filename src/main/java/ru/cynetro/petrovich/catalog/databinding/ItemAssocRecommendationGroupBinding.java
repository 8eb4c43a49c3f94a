/*
 * Inflates layout item_assoc_recommendation_group and binds a text view, a tags recycler, a
 * products state flipper and a products recycler under a LinearLayout root. bind walks the four
 * ids through nested null checks and returns a binding only when all are present. Otherwise it
 * throws one NullPointerException that names the id that failed. The private constructor makes
 * bind the only factory.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** View binding of layout/item_assoc_recommendation_group.xml. */
public final class ItemAssocRecommendationGroupBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * One of two RecyclerView fields; bind tells them apart by id, R.id.recyclerViewAssocBundlesTags
   * here and R.id.recyclerViewProducts below.
   */
  @NonNull
  public final RecyclerView recyclerViewAssocBundlesTags;

  @NonNull
  public final StateViewFlipper stateViewFlipperProducts;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  private ItemAssocRecommendationGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull RecyclerView recyclerViewAssocBundlesTags, @NonNull StateViewFlipper stateViewFlipperProducts, @NonNull RecyclerView recyclerViewProducts) {
    this.rootView = rootView;
    this.text = text;
    this.recyclerViewAssocBundlesTags = recyclerViewAssocBundlesTags;
    this.stateViewFlipperProducts = stateViewFlipperProducts;
    this.recyclerViewProducts = recyclerViewProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssocRecommendationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params to the inflater but the root is attached only by the explicit
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemAssocRecommendationGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assoc_recommendation_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go text, recyclerViewAssocBundlesTags, stateViewFlipperProducts, recyclerViewProducts.
   * If the flipper is absent, id holds R.id.stateViewFlipperProducts when control falls to the
   * throw, and the products recycler is never searched.
   */
  @NonNull
  public static ItemAssocRecommendationGroupBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text != null) {
      id = R.id.recyclerViewAssocBundlesTags;
      RecyclerView recyclerViewAssocBundlesTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAssocBundlesTags != null) {
        id = R.id.stateViewFlipperProducts;
        StateViewFlipper stateViewFlipperProducts = ViewBindings.findChildViewById(rootView, id);
        if (stateViewFlipperProducts != null) {
          id = R.id.recyclerViewProducts;
          RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
          if (recyclerViewProducts != null) {
            // Built only after all four lookups succeed; the root must be a LinearLayout or the
            // cast fails with ClassCastException.
            return new ItemAssocRecommendationGroupBinding((LinearLayout) rootView, text, recyclerViewAssocBundlesTags, stateViewFlipperProducts, recyclerViewProducts);
          }
        }
      }
    }
    // Single exit for every failed check, naming the last id assigned.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
