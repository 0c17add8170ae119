package com.evlavik.hsyp.utils

import org.greenrobot.eventbus.EventBus

/**
 * EventBus shortcuts. Registering twice, or unregistering what isn't registered, does nothing.
 */
object EventBusUtil {

    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unRegister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /** Unregisters and drops the sticky events kept for later subscribers. */
    @JvmStatic
    fun unRegisterSticky(subscriber: Any) {
        EventBus.getDefault().removeAllStickyEvents()
        unRegister(subscriber)
    }

    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    /** Posts an event that is also delivered to subscribers registering later. */
    @JvmStatic
    fun postSticky(event: Any) {
        EventBus.getDefault().postSticky(event)
    }
}
