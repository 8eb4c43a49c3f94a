/*
 * Builds TransactionViewModel instances bound to one transactionId for ViewModelProvider. A
 * request for any other class throws IllegalArgumentException, and transactionId defaults to 0
 * when none is given.
 */
package app.chucker.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.chuckerteam.chucker.internal.ui.transaction.TransactionViewModel

class TransactionViewModelFactory(
    private val transactionId: Long = 0L
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The classes are compared for exact equality, so a request for a subclass or a supertype
        // is also rejected.
        if (modelClass != TransactionViewModel::class.java) {
            throw IllegalArgumentException("Cannot create $modelClass")
        }
        return TransactionViewModel(transactionId) as T
    }
}
