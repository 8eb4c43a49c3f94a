// Stand-in for HMS's task API (com.huawei.hmf:tasks, not served here): a task that is already done,
// with a result or an exception; a listener added to it runs at once with that outcome.
package com.huawei.hmf.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}

class Task<TResult> private constructor(private val result: TResult?, private val exception: Exception?) {

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> = apply {
        if (exception == null) listener.onSuccess(result as TResult)
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> = apply {
        exception?.let(listener::onFailure)
    }

    companion object {
        fun <TResult> done(result: TResult): Task<TResult> = Task(result, null)
        fun <TResult> failed(exception: Exception): Task<TResult> = Task(null, exception)
    }
}
