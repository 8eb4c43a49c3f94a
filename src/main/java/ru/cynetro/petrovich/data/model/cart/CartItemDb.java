/*
 * Turns a CartItem into a flat object of plain fields for SQLite storage. The StorIO resolvers in
 * this package read and write the package-private fields directly, while other code uses the
 * getters.
 */
package ru.cynetro.petrovich.data.model.cart;

/**
 * класс для хранения в БД запрос {@link CartItem}
 */

public class CartItemDb {
    
    float amount;
    String cartItemId;
    String productId;
    float totalSum;
    float totalWight;
    String productCode;

    public CartItemDb() {
        
    }
    
    public float getAmount() {
        return amount;
    }
    
    public String getCartItemId() {
        return cartItemId;
    }
    
    public String getProductId() {
        return productId;
    }
    
    public float getTotalSum() {
        return totalSum;
    }

    public float getTotalWight() {
        return totalWight;
    }

    public CartItemDb(CartItem cartItem) {
        amount = cartItem.getAmount();
        cartItemId = cartItem.getCartItemId();
        // Needs getProduct() to be non-null; only the totals are null-checked.
        productId = cartItem.getProduct().getProductId();
        // When totals are absent, sum and weight are stored as 0.
        totalSum = cartItem.getTotals() != null ? cartItem.getTotals().getSum() : 0;
        totalWight = cartItem.getTotals() != null ? cartItem.getTotals().getWeight() : 0;
        productCode = cartItem.getProduct().getCode();
    }
}
