/*
 * Connects views of an order details layout to the fields of an OrderInfoActivity, on top of the
 * bindings BaseNavigationActivity_ViewBinding makes for the same target. The constructor first
 * lets the base class bind its fields, then looks up this class's views by id in the same root and
 * writes them into the activity. unbind reverses this: it nulls this class's fields and only then
 * hands over to the base unbind, so the base fields are released last. Each instance is meant for
 * one bind and one unbind.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.ErrorView;

/**
 * Extends the base binding rather than implementing Unbinder directly, so one unbind call on this
 * object releases both the base fields and the fields listed here.
 */
public class OrderInfoActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Typed as OrderInfoActivity so the fields declared there can be assigned without a cast; null
   * after unbind marks this level as cleared.
   */
  private OrderInfoActivity target;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // Java requires super to run first, and any failure in the base lookups stops construction
    // before this class binds anything.
    super(target, source);

    this.target = target;

    // Every lookup here is required: a missing id or a view of another type ends construction with
    // an exception whose message carries the quoted field name.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    // OrderInfoItemView is the title-and-message view from this package, so the layout must
    // declare these rows with that class for the cast to succeed.
    target.viewOrderPaymentType = Utils.findRequiredViewAsType(source, R.id.viewOrderPaymentType, "field 'viewOrderPaymentType'", OrderInfoItemView.class);
    target.viewPaymentSum = Utils.findRequiredViewAsType(source, R.id.viewPaymentSum, "field 'viewPaymentSum'", OrderInfoItemView.class);
    target.linearLayoutRefundContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutRefundContainer, "field 'linearLayoutRefundContainer'", LinearLayout.class);
    target.viewRefundSuccess = Utils.findRequiredViewAsType(source, R.id.viewRefundSuccess, "field 'viewRefundSuccess'", OrderInfoItemView.class);
    target.textViewOrderRefundNotice = Utils.findRequiredViewAsType(source, R.id.textViewOrderRefundNotice, "field 'textViewOrderRefundNotice'", TextView.class);
    target.textViewRefundButton = Utils.findRequiredViewAsType(source, R.id.textViewRefundButton, "field 'textViewRefundButton'", TextView.class);
    target.textViewOrderPaymentMessage = Utils.findRequiredViewAsType(source, R.id.textViewOrderPaymentMessage, "field 'textViewOrderPaymentMessage'", TextView.class);
    target.buttonOrderPay = Utils.findRequiredViewAsType(source, R.id.buttonOrderPay, "field 'buttonOrderPay'", Button.class);
    target.buttonGooglePay = Utils.findRequiredViewAsType(source, R.id.buttonGooglePay, "field 'buttonGooglePay'", ImageButton.class);
    target.buttonSamsungPay = Utils.findRequiredViewAsType(source, R.id.buttonSamsungPay, "field 'buttonSamsungPay'", ImageButton.class);
    target.buttonSbpPay = Utils.findRequiredViewAsType(source, R.id.buttonSbpPay, "field 'buttonSbpPay'", ImageButton.class);
    target.viewOrderBuyerType = Utils.findRequiredViewAsType(source, R.id.viewOrderBuyerType, "field 'viewOrderBuyerType'", OrderInfoItemView.class);
    target.viewOrderBuyerName = Utils.findRequiredViewAsType(source, R.id.viewOrderBuyerName, "field 'viewOrderBuyerName'", OrderInfoItemView.class);
    target.viewOrderBuyerPhone = Utils.findRequiredViewAsType(source, R.id.viewOrderBuyerPhone, "field 'viewOrderBuyerPhone'", OrderInfoItemView.class);
    target.viewOrderCompanyName = Utils.findRequiredViewAsType(source, R.id.viewOrderCompanyName, "field 'viewOrderCompanyName'", OrderInfoItemView.class);
    // The field viewOrderComoanyItn is filled from the id viewOrderCompanyItn. The layout must
    // contain that id, but because the quoted text follows the field name, an error message
    // reports viewOrderComoanyItn.
    target.viewOrderComoanyItn = Utils.findRequiredViewAsType(source, R.id.viewOrderCompanyItn, "field 'viewOrderComoanyItn'", OrderInfoItemView.class);
    target.viewOrderCompanyIec = Utils.findRequiredViewAsType(source, R.id.viewOrderCompanyIec, "field 'viewOrderCompanyIec'", OrderInfoItemView.class);
    target.viewOrderCardNumber = Utils.findRequiredViewAsType(source, R.id.viewOrderCardNumber, "field 'viewOrderCardNumber'", OrderInfoItemView.class);
    target.recyclerViewOrderProductsAndServices = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrderProductsAndServices, "field 'recyclerViewOrderProductsAndServices'", RecyclerView.class);
    target.viewOrderDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.viewOrderDeliveryAddress, "field 'viewOrderDeliveryAddress'", OrderInfoItemView.class);
    target.viewOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.viewOrderDeliveryTime, "field 'viewOrderDeliveryTime'", OrderInfoItemView.class);
    target.linearLayoutDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutDeliveryContainer, "field 'linearLayoutDeliveryContainer'", LinearLayout.class);
    target.textViewDeliveryTypeTitle = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryTypeTitle, "field 'textViewDeliveryTypeTitle'", TextView.class);
    // Bound as OrderStatusView, whose bindStatus fills in the creation date and the tinted status
    // label.
    target.viewStatusPanel = Utils.findRequiredViewAsType(source, R.id.viewStatusPanel, "field 'viewStatusPanel'", OrderStatusView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textViewFenvaLin = Utils.findRequiredViewAsType(source, R.id.textViewFenvaLin, "field 'textViewFenvaLin'", AppCompatTextView.class);
    target.linearLayoutDocumentsHeader = Utils.findRequiredViewAsType(source, R.id.linearLayoutDocumentsHeader, "field 'linearLayoutDocumentsHeader'", LinearLayout.class);
    target.textViewDocumentsCount = Utils.findRequiredViewAsType(source, R.id.textViewDocumentsCount, "field 'textViewDocumentsCount'", TextView.class);
    target.recyclerViewDocuments = Utils.findRequiredViewAsType(source, R.id.recyclerViewDocuments, "field 'recyclerViewDocuments'", RecyclerView.class);
    target.linearLayoutReceiptsContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutReceiptsContainer, "field 'linearLayoutReceiptsContainer'", LinearLayout.class);
    // Fetched as plain View, so the concrete type of the divider in the layout does not matter.
    target.viewDividerAboveOrders = Utils.findRequiredView(source, R.id.viewDividerAboveOrders, "field 'viewDividerAboveOrders'");
    // qrContainer and qrButton take their views from the ids linearLayoutQRContainer and
    // linearLayoutQRButton, so renaming either the id or the field must keep this pairing intact.
    target.qrContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutQRContainer, "field 'qrContainer'", LinearLayout.class);
    target.qrButton = Utils.findRequiredViewAsType(source, R.id.linearLayoutQRButton, "field 'qrButton'", LinearLayout.class);
    target.imageViewQrCode = Utils.findRequiredViewAsType(source, R.id.imageViewQrCode, "field 'imageViewQrCode'", AppCompatImageView.class);
    target.cardViewPartsPayment = Utils.findRequiredViewAsType(source, R.id.cardViewPartsPayment, "field 'cardViewPartsPayment'", CardView.class);
    target.textViewPartsPaymentDescription = Utils.findRequiredViewAsType(source, R.id.textViewPartsPaymentDescription, "field 'textViewPartsPaymentDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy and the null check make a second unbind throw before any field, or the base
    // class, is touched.
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before clearing so a later call sees this level as already released.
    this.target = null;

    // Clears exactly the fields bound in the constructor. Keep both lists in step so no view
    // outlives the layout by staying referenced from the activity.
    target.scrollView = null;
    target.viewFlipper = null;
    target.viewError = null;
    target.viewOrderPaymentType = null;
    target.viewPaymentSum = null;
    target.linearLayoutRefundContainer = null;
    target.viewRefundSuccess = null;
    target.textViewOrderRefundNotice = null;
    target.textViewRefundButton = null;
    target.textViewOrderPaymentMessage = null;
    target.buttonOrderPay = null;
    target.buttonGooglePay = null;
    target.buttonSamsungPay = null;
    target.buttonSbpPay = null;
    target.viewOrderBuyerType = null;
    target.viewOrderBuyerName = null;
    target.viewOrderBuyerPhone = null;
    target.viewOrderCompanyName = null;
    target.viewOrderComoanyItn = null;
    target.viewOrderCompanyIec = null;
    target.viewOrderCardNumber = null;
    target.recyclerViewOrderProductsAndServices = null;
    target.viewOrderDeliveryAddress = null;
    target.viewOrderDeliveryTime = null;
    target.linearLayoutDeliveryContainer = null;
    target.textViewDeliveryTypeTitle = null;
    target.viewStatusPanel = null;
    target.swipeRefreshLayout = null;
    target.textViewFenvaLin = null;
    target.linearLayoutDocumentsHeader = null;
    target.textViewDocumentsCount = null;
    target.recyclerViewDocuments = null;
    target.linearLayoutReceiptsContainer = null;
    target.viewDividerAboveOrders = null;
    target.qrContainer = null;
    target.qrButton = null;
    target.imageViewQrCode = null;
    target.cardViewPartsPayment = null;
    target.textViewPartsPaymentDescription = null;

    // Called last so the base class clears its own fields after this level's; it runs only if the
    // check above passed.
    super.unbind();
  }
}
