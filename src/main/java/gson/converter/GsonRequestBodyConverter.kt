package gson.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import dk.g_2
import dk.h_2
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import nk.f_2
import pj.b0_2
import pj.x_2

internal class GsonRequestBodyConverter<T> (
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : f_2<T, b0_2> {
    @Throws(IOException::class)
    override fun convert(value: T): b0_2 {
        val buffer = g_2()
        val writer: Writer = OutputStreamWriter(h_2(buffer), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the JsonWriter and the OutputStreamWriter beneath it; reading the buffer
        // earlier could miss buffered characters.
        jsonWriter.close()
        return b0_2(JSON_MEDIA_TYPE, buffer.u())
    }

    companion object {
        /**
         * The charset declared here matches the UTF_8 encoder used for the body.
         */
        private val JSON_MEDIA_TYPE: x_2 = x_2.a_2.a("application/json; charset=UTF-8")
        private val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
