/*
 * Process-wide one-to-many event stream: postEvent suspends until every current collector of
 * events has received the event, and collectors that subscribe later never see it because nothing
 * is replayed.
 */
package com.ixvatro.commonsdk.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 全局事件bus
 */
object BroadcastEventBus {

    //实现跨模块 SharedFlow 订阅 & 发送
    //支持一对多的事件分发模式
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    suspend fun <T : Event> postEvent(event: T) {

        _events.emit( event )

    }

}
