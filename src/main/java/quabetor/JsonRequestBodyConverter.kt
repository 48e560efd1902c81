/*
 * Turns a request value into a JSON body for Retrofit. The Gson adapter writes through a Gson
 * JsonWriter into an in-memory UTF-8 buffer, and those bytes become a body typed as
 * application/json with UTF-8 charset.
 */
package quabetor

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import retrofit2.Converter

class JsonRequestBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T?>,
) : Converter<T?, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T?): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer before its bytes are read.
        jsonWriter.close()
        val mediaType = "application/json; charset=UTF-8"
        return buffer.readByteString().toRequestBody(mediaType.toMediaType())
    }
}
