/*
 * Inflates the estimate totals footer's merge layout into a given parent and keeps typed access to
 * its one LinearLayout. inflate is the only entry point: it attaches the layout's views to the
 * parent, finds the layout by id and keeps the parent as the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.profile.R;

/**
 * Binding of layout/estimate_total_prices_footer.xml, a merge layout: the root is the estimate's
 * total prices footer card it was merged into.
 */
public final class EstimateTotalPricesFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout estimateTotalPricesFooterLayout;

  private EstimateTotalPricesFooterBinding(@NonNull View rootView,
      @NonNull LinearLayout estimateTotalPricesFooterLayout) {
    this.rootView = rootView;
    this.estimateTotalPricesFooterLayout = estimateTotalPricesFooterLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateTotalPricesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing the parent attaches the inflated views to it; a merge layout cannot be inflated
    // without a root to attach to, so the parent is required.
    inflater.inflate(R.layout.estimate_total_prices_footer, parent);
    int id = R.id.estimate_total_prices_footer_layout;
    LinearLayout estimateTotalPricesFooterLayout = ViewBindings.findChildViewById(parent, id);
    // A missing view stops the build here, and the exception names the id's resource entry.
    if (estimateTotalPricesFooterLayout == null) {
      String missingId = parent.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // getRoot will return the caller's own parent, not a newly created view.
    return new EstimateTotalPricesFooterBinding(parent, estimateTotalPricesFooterLayout);
  }
}
