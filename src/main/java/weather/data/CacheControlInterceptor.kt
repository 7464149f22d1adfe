/*
 * Adds a Cache-Control: no-cache header to every outgoing request and then proceeds down the
 * OkHttp chain. Any throwable from later in the chain is printed and rethrown as an IOException
 * that carries only its message.
 */
package weather.data

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("Cache-Control", "no-cache")
        request = builder.build()

        return try {
            chain.proceed(request)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            throw IOException("Exception thrown in interceptor ${ex.message}")
        }
    }
}
