/*
 * sendEvent takes a MessageEvent carrying an EventKey integer and returns without reading it.
 */
package com.peltenia.ptphoto.viewmodel.request

/** 全局消息的键 */
object EventKey {
    const val MAIN_MINE_SHOW_NEW_RED_ENVELOPE_COIN = 1
}

/** 一条全局消息 */
class MessageEvent(val key: Int)

/**
 * 全局消息的发送处。本版本没有页面订阅这些消息，发出即结束
 */
object EventBusUtils {
    fun sendEvent(event: MessageEvent) {
    }
}
