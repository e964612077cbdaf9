/*
 * Holds the SDK's process-wide state and sends its network calls. init must run before any other
 * member is used, because it fills the lateinit config, context and Volley queue that enqueue,
 * NovaRequest and ToastUtil read. enqueue wraps an ApiDefinition in an ApiCall, adapts the two
 * lambdas to a RequestHost, and adds the result to the one shared queue.
 */
package com.renrato.nova.sdk

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.renrato.nova.sdk.eventbus.NovaSdkEventBusManager
import com.renrato.nova.sdk.eventbus.NovaSdkVerifySuccessEvent
import com.renrato.nova.sdk.model.domain.request.NovaSdkPublicRequest
import network.request.ApiCall
import network.request.ApiDefinition
import network.request.RequestHost
import util.ToastUtil

object NovaSdkPortal {
    lateinit var config: NovaSdkConfig
    lateinit var context: Context
    private lateinit var requestQueue: RequestQueue

    fun init(context: Context, config: NovaSdkConfig) {
        // Keeps the application context, so this static object does not hold an Activity.
        this.context = context.applicationContext
        this.config = config
        requestQueue = Volley.newRequestQueue(this.context)
    }

    fun startExecuteVerifyDouyinTicket(context: Context, code: String) {
        // Errors reach the user as a toast. Success posts NovaSdkVerifySuccessEvent to the SDK
        // event bus's subscribers.
        enqueue(ApiDefinition.VERIFY_DOUYIN_TICKET, code, ToastUtil::show) {
            NovaSdkEventBusManager.post(NovaSdkVerifySuccessEvent())
        }
    }

    fun enqueue(apiDefinition: ApiDefinition<*, *>, code: String, onError: (String) -> Unit, onSuccess: (Any?) -> Unit) {
        requestQueue.add(ApiCall(apiDefinition).execute(object : RequestHost {
            override fun onSuccess(data: Any?) = onSuccess(data)

            // The server's error code is dropped; only the message reaches onError.
            override fun onError(code: String, message: String) = onError(message)
        }, NovaSdkPublicRequest(code)))
    }
}
