/*
 * Wraps an ApiDefinition so that each execute builds a NovaRequest with loading, retry and tag
 * settings applied. Success and error are routed through the shared companion helpers. Those
 * helpers always end with onComplete.
 */
package network.request

import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.renrato.nova.sdk.model.domain.request.NovaSdkPublicRequest
import exception.NovaApiException

class ApiCall<E, T> @JvmOverloads constructor(
    val apiDefinition: ApiDefinition<E, T>,
    var tag: String? = null,
) {
    /**
     * Read at execute time, so a replacement only affects requests built afterwards.
     */
    var retryPolicy: DefaultRetryPolicy = DefaultRetryPolicy()

    @JvmOverloads
    fun execute(host: RequestHost?, request: NovaSdkPublicRequest? = null): NovaRequest<E, T> {
        // The request is built and returned, not sent; the caller queues it.
        host?.showLoading()
        val novaRequest = NovaRequest(request, apiDefinition, success = {
            deliverSuccess(host, it)
        }, error = {
            deliverError(host, it)
        })
        novaRequest.setRetryPolicy(retryPolicy)
        // Volley can cancel every queued request that carries this tag.
        novaRequest.setTag(this.tag)
        return novaRequest
    }

    companion object {
        fun <T> deliverSuccess(callback: ResultCallback<T>?, data: T) {
            callback?.onSuccess(data)
            callback?.onComplete()
        }

        fun <T> deliverError(callback: ResultCallback<T>?, error: VolleyError) {
            // An API-level failure carries the server's own code and message.
            if (error.cause is NovaApiException) {
                val cause = error.cause as NovaApiException
                callback?.onError(cause.errorCode, cause.errorMessage)
            } else {
                // The order of the branches matters: in Volley, NoConnectionError extends
                // NetworkError and ClientError extends ServerError, so each subclass must be
                // matched before its parent.
                val errorMessage = when (error) {
                    is NoConnectionError -> {
                        "当前无网络，请打开网络后重试"
                    }

                    is NetworkError -> {
                        "网络错误，请检查网络连接"
                    }

                    is TimeoutError -> {
                        "连接超时，请检查网络连接"
                    }

                    is ClientError -> {
                        "客户端网络错误，请检查网络连接"
                    }

                    is ServerError -> {
                        "服务器开小差了，请稍后重试"
                    }

                    else -> {
                        "网络繁忙，请稍后重试"
                    }
                }
                // All transport failures share the code "-9999".
                callback?.onError("-9999", errorMessage)
            }
            // This runs after either branch, so onComplete follows every onError.
            callback?.onComplete()
        }
    }
}
