// Stand-in for the services hub of the ironSource ad SDK (com.ironsource), which can't be had here:
// the state it exposes.
package com.ironsource.services

interface ServiceHub {
    val serviceState: ServiceState
}
