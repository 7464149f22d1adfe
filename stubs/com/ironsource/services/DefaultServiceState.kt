// Stand-in for the default services state of the ironSource ad SDK (com.ironsource), which can't be
// had here: the state and the listener that updates it, as one object.
package com.ironsource.services

internal class DefaultServiceState : ServiceState, ServiceState.StateListener
