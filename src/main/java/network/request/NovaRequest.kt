/*
 * Volley request that POSTs the public request JSON to config.apiUrl plus the endpoint path, then
 * unwraps the server's envelope. A code of "0" means success: the data field is cast to E and
 * converted by the ApiDefinition. Any other code becomes a VolleyError wrapping NovaApiException,
 * with msg as the message.
 */
package network.request

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.renrato.nova.sdk.NovaSdkPortal
import com.renrato.nova.sdk.model.domain.request.NovaSdkPublicRequest
import exception.NovaApiException
import org.json.JSONObject

class NovaRequest<E, T>(
    request: NovaSdkPublicRequest?,
    private val apiDefinition: ApiDefinition<E, T>,
    success: (T) -> Unit,
    error: (VolleyError) -> Unit,
) : JsonRequest<T>(Method.POST, NovaSdkPortal.config.apiUrl + apiDefinition.path, request?.toJson(), success, error) {
    @Suppress("UNCHECKED_CAST")
    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        val json = JSONObject(String(response.data, Charsets.UTF_8))
        // org.json throws JSONException here if the body is not JSON or has no code field.
        val code = json.getString("code")
        if (code != "0") {
            return Response.error(VolleyError(NovaApiException(code, json.optString("msg"))))
        }
        return Response.success(apiDefinition.convert(json.opt("data") as E), HttpHeaderParser.parseCacheHeaders(response))
    }
}
