/*
 * Lifecycle observer that throws ClassCastException on create or on start whenever AdState.state
 * already holds a non-null value; onStop does nothing.
 */
package app.guide.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class GuideLifecycleObserver : DefaultLifecycleObserver {

    // Непустое значение состояния здесь недопустимо
    override fun onCreate(owner: LifecycleOwner) {
        if (AdState.state.value != null) throw ClassCastException()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (AdState.state.value != null) throw ClassCastException()
    }

    override fun onStop(owner: LifecycleOwner) {}

}
