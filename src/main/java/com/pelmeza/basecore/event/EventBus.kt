/*
 * Routes events to observers through a two-level map: eventId first, then the event's runtime
 * class, each holding a list of observers. register and subscribe fill that map, dispatch reads
 * it, and unregister and clear empty it, so an observer only receives events dispatched after it
 * registers.
 */
package com.pelmeza.basecore.event

import com.youth.banner.util.LogUtils
import java.util.WeakHashMap

object EventBus {
    private val eventMapper = HashMap<String, WeakHashMap<Class<out Event>, MutableList<EventObserver>>>()
    /**
     * 清除全局总线的所有数据
     */
    fun clear() {
        eventMapper.clear()
    }

    /**
     * 派发事件类
     */
    fun dispatch(event: Event) {
        val mapper = eventMapper[event.eventId]
        if (mapper == null) {
            LogUtils.e("You must register the event to eventMapper first")
        }
        // Matching uses the exact runtime class, so an event subclass does not reach observers
        // registered under its parent class, and an observer registered twice is posted twice.
        mapper?.get(event::class.java)?.let { list ->
            for (observer in list) {
                observer.post(event)
                // 如果是只执行一次那么就return即可
                if (event.single) {
                    // With single set, only the first observer in registration order gets the
                    // event.
                    return
                }
            }
        }
    }

    /**
     * 订阅事件
     *
     * @param eventId
     * @param event
     * @param observer
     */
    fun subscribe(eventId: String, event: Class<out Event>, observer: EventObserver) {
        register(eventId, event, observer)
    }

    /**
     * 取消订阅：从所有事件中移除该观察者
     */
    fun unregister(observer: EventObserver) {
        eventMapper.values.forEach { map -> map.values.forEach { it.remove(observer) } }
    }

    /**
     * 注册事件
     *
     * @param eventId
     * @param event
     * @param observer
     */
    fun register(eventId: String, event: Class<out Event>, observer: EventObserver) {
        if (eventMapper.containsKey(eventId)) {
            eventMapper[eventId]?.getOrPut(event) { mutableListOf() }?.add(observer)
        } else {
            val map = WeakHashMap<Class<out Event>, MutableList<EventObserver>>()
            map[event] = mutableListOf(observer)
            eventMapper[eventId] = map
        }
    }
}

/** The event bus that callers reach under this name. */
typealias EventDispatcher = EventBus
