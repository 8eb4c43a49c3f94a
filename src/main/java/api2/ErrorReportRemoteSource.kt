package api2

import app.model.ReviewVotesResponse

interface ErrorReportRemoteSource {
    /**
     * Contact phone and email are the only nullable inputs; attachments and toothSelection are
     * untyped lists.
     */
    suspend fun submitOrderFeedback(
        orderId: String,
        feedbackText: String,
        attachments: ArrayList<*>,
        authorName: String,
        rating: Int,
        contactPhone: String?,
        authorEmail: String?,
        orderItemId: String,
        isPublic: Boolean,
        toothSelection: List<*>,
    ): Any?
    
    suspend fun sendErrorReport(
        priority: String,
        currency: String,
        queue: String,
        phiDiff: Boolean,
    ): ReviewVotesResponse
}
