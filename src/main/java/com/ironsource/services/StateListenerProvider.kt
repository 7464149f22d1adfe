/*
 * Exposes a ServiceState.StateListener; ServiceManager implements it and returns it through its
 * instance property.
 */
package com.ironsource.services

interface StateListenerProvider {
    val stateListener: ServiceState.StateListener
}
