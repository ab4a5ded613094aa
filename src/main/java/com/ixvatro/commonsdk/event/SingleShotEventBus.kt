/*
 * Delivers lifecycle events one-to-one. postEvent suspends on the unbuffered Channel until a
 * collector of events takes the event, and each event reaches only one collector.
 */
package com.ixvatro.commonsdk.event

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow

/**
 * 基于Channel的Event总线，可以用在场景为生命周期类型的事件传递，一对一的模式。
 */

class SingleShotEventBus {

    private val _events = Channel<Lifecycle.Event>()

    val events = _events.receiveAsFlow()

    suspend fun postEvent(event: Lifecycle.Event) {
        _events.send(event)
    }

}
