/*
 * Wraps a LocationDao in a holder that exposes it as dao.
 */
package app.data

import app.location.db.LocationDao

class DaoHolder(val dao: LocationDao)
