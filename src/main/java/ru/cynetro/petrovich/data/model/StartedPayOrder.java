/*
 * Records an order id with an expiry time in epoch milliseconds; the id constructor sets the
 * expiry 24 hours after creation, and the get resolver restores a stored expiry through the no-arg
 * constructor.
 */
package ru.cynetro.petrovich.data.model;

public class StartedPayOrder {
    String orderId;
    long expiredTime;

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Leaves expiredTime at 0 and orderId null; the get resolver then assigns both from the
     * cursor.
     */
    public StartedPayOrder() {
    }

    public StartedPayOrder(String orderId) {
        this.orderId = orderId;
        // For example, created at 1,000 ms the expiry is 1,000 + 86,400,000 = 86,401,000 ms.
        this.expiredTime = System.currentTimeMillis() + getExpiredDiffTime();
    }

    private long getExpiredDiffTime() {
        // 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
        return 24L * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "StartedPayOrder{" +
                "orderId='" + orderId + '\'' +
                ", expiredTime=" + expiredTime +
                '}';
    }
}
