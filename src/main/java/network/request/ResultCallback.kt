/*
 * Callbacks for one request's outcome; onComplete and showLoading default to no-ops.
 */
package network.request

interface ResultCallback<T> {
    fun onSuccess(data: T)

    fun onError(code: String, message: String)

    fun onComplete() {}
}

interface RequestHost : ResultCallback<Any?> {
    fun showLoading() {}
}
