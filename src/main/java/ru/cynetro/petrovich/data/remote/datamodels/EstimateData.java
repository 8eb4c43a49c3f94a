/*
 * Response wrapper that holds one Estimate, read from the "estimate" field.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import ru.cynetro.petrovich.data.model.Estimate;

public class EstimateData {

    private Estimate estimate;

    public Estimate getEstimate() {
        return estimate;
    }
}
