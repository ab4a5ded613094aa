package com.ixvatro.commonsdk.event

/**
 * 事件基类，可以场景化定制不同类型的事件
 */
open class Event {
}
