/*
 * Holds one process-wide ServiceManager, created lazily on first access to either companion
 * property, and both properties return that same instance. Its serviceState and stateListener are
 * backed by one DefaultServiceState, so both views share the same data.
 */
package com.ironsource.services

internal class ServiceManager private constructor() : ServiceHub, StateListenerProvider {

    private val state = DefaultServiceState()

    override val serviceState: ServiceState
        get() = state

    override val stateListener: ServiceState.StateListener
        get() = state

    companion object {
        private val instanceHolder = lazy {
            ServiceManager()
        }

        @JvmStatic
        val instance: StateListenerProvider
            get() = instanceHolder.value

        @JvmStatic
        val serviceHub: ServiceHub
            get() = instanceHolder.value

    }
}
