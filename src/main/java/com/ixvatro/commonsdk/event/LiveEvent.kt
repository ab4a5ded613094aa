/*
 * Each observer is wrapped so a value reaches it only while the pending flag is set, and the first
 * wrapper to run clears it; with several observers, only one of them receives each value.
 */
package com.ixvatro.commonsdk.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData whose value is an event: each value set is delivered once, not again to a new observer.
 */
class LiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // The map is keyed by the original observer: passing the original finds and removes its
        // wrapper, while passing a wrapper drops its entry here by value and then unregisters that
        // wrapper itself.
        wrappers.entries.removeAll { it.value === observer }
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T?) {
        // The flag is raised before delivery so that the wrappers called from super.setValue see
        // it as true.
        pending.set(true)
        super.setValue(value)
    }
}
