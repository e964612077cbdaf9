/*
 * Wraps one Guava EventBus shared across the SDK. Events are plain marker classes, delivered by
 * type to registered subscribers.
 */
package com.renrato.nova.sdk.eventbus

import com.google.common.eventbus.EventBus

object NovaSdkEventBusManager {
    private val eventBus = EventBus()

    fun register(subscriber: Any) = eventBus.register(subscriber)

    fun unregister(subscriber: Any) = eventBus.unregister(subscriber)

    fun post(event: Any) = eventBus.post(event)
}

class NovaSdkVerifySuccessEvent

class NovaSdkVerifyRescanEvent
