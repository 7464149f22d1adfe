/*
 * Decides which proxies a connection to an address may try, in order, and holds route groups set
 * aside for later. The proxy list is fixed once, in init. A proxy set on the address wins;
 * otherwise the address's ProxySelector is asked; otherwise a direct connection is used. hasNext
 * stays true while any proxy is untried or any deferred group remains.
 */
package app.route

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import okhttp3.internal.connection.RouteDatabase

internal class RouteSelector(
  private val address: Address,
  private val routeDatabase: RouteDatabase,
  private val call: Call,
  private val eventListener: EventListener
) {
  /** The proxy server to attempt to connect to. */
  private var proxies = listOf<Proxy>()

  /** The inet socket addresses to attempt to connect to. */
  private var inetSocketAddresses = listOf<InetSocketAddress>()

  /**
   * While this list is non-empty, hasNext stays true even after every proxy has been used.
   */
  private val deferredRoutes = mutableListOf<RouteGroup>()

  private var nextProxyIndex: Int = 0

  init {
    val url = address.url
    val proxyInstance = address.proxy
    proxies = if (proxyInstance != null) {
      listOf(proxyInstance)
    } else {
      val uri = url.toUri()
      // A URI with no host is never passed to the selector and falls back to a single direct
      // entry.
      if (uri.host == null) {
        immutableListOf(Proxy.NO_PROXY)
      } else {
        val proxiesOrNull = address.proxySelector.select(uri)
        // Whether the selector returns null or an empty list, the result is treated as a direct
        // connection.
        if (proxiesOrNull.isNullOrEmpty()) {
          immutableListOf(Proxy.NO_PROXY)
        } else {
          proxiesOrNull.toImmutableList()
        }
      }
    }
    nextProxyIndex = 0
  }

  fun hasNext(): Boolean {
    return nextProxyIndex < proxies.size || deferredRoutes.isNotEmpty()
  }

  internal class RouteGroup(
    val routes: MutableList<Route>
  ) {
    var nextRouteIndex = 0

    /**
     * For example, with 2 routes, indexes 0 and 1 give true and index 2 gives false.
     */
    fun hasNext(): Boolean = nextRouteIndex < routes.size
  }
}
