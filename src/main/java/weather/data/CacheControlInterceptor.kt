package weather.data

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import pj.a0_2
import uj.g_2

class CacheControlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = (chain as g_2).e
        val builder = a0_2.a_2(request)
        // no-cache makes cached responses be revalidated, not served unchecked.
        builder.a("Cache-Control", "no-cache")
        request = builder.b()

        return try {
            chain.a(request)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            throw IOException("Exception thrown in interceptor ${ex.message}")
        }
    }
}
