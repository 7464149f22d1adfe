// Stand-in for the services state of the ironSource ad SDK (com.ironsource), which can't be had
// here, and its listener; no member of either is called.
package com.ironsource.services

interface ServiceState {
    /** Told of changes to the state. */
    interface StateListener
}
