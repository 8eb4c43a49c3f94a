/*
 * Binds a LinearLayout root with a TextView and a RecyclerView of products. inflate creates the
 * root and passes it to bind. bind finds both children by id or throws, naming the first one
 * missing.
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

/** View binding of layout/item_simple_recommendation_group.xml. */
public final class ItemSimpleRecommendationGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  private ItemSimpleRecommendationGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull RecyclerView recyclerViewProducts) {
    this.rootView = rootView;
    this.text = text;
    this.recyclerViewProducts = recyclerViewProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleRecommendationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleRecommendationGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout root for bind. parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_simple_recommendation_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleRecommendationGroupBinding bind(@NonNull View rootView) {
    int id;
    // The text view is looked up first, so if both views are absent the message names R.id.text.
    id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text != null) {
      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts != null) {
        // Reached only with both views found. The cast expects the layout root to be a
        // LinearLayout.
        return new ItemSimpleRecommendationGroupBinding((LinearLayout) rootView, text, recyclerViewProducts);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
