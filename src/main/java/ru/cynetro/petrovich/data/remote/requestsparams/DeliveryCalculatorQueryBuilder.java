/*
 * Builds a delivery calculation query map from values given through chained setters; build
 * requires the method and type ids and adds the track type only when it is set.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DeliveryCalculatorQueryBuilder extends QueryBuilder {

    private String deliveryMethodId;
    private String deliveryTypeId;
    private String trackTypeId;

    @Override
    public Map<String, String> build() {
        Map<String, String> map = new HashMap<>();
        // Throws NullPointerException before anything is added if deliveryMethodId was never set,
        // so build fails instead of returning a partial map.
        Objects.requireNonNull(deliveryMethodId, "DeliveryMethodId parameter may not be null");
        map.put("deliveryMethodId", deliveryMethodId);
        Objects.requireNonNull(deliveryTypeId, "DeliveryTypeId parameter may not be null");
        map.put("deliveryTypeId", deliveryTypeId);
        // trackTypeId is optional: when it is null the key is left out rather than sent empty.
        if(trackTypeId!=null) {
            map.put("trackTypeId", trackTypeId);
        }
        return map;
    }

    public DeliveryCalculatorQueryBuilder deliveryMethodId(String value) {
        this.deliveryMethodId = value;
        return this;
    }

    public DeliveryCalculatorQueryBuilder deliveryTypeId(String value) {
        this.deliveryTypeId = value;
        return this;
    }

    public DeliveryCalculatorQueryBuilder trackTypeId(String value) {
        this.trackTypeId = value;
        return this;
    }

}
