package app.sharing

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

private val httpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}

/**
 * Sends one request and returns the status code with the response body (for error statuses too).
 * A delete token goes in an Authorization bearer header.
 */
@JvmOverloads
fun sendHttpRequest(
    url: String,
    method: String,
    body: ByteArray? = null,
    bearerToken: String? = null,
    contentType: String = "application/octet-stream",
): Pair<Int, ByteArray> {
    val request = Request.Builder()
        .url(url)
        .method(method, body?.toRequestBody(contentType.toMediaType()))
        .apply { if (bearerToken != null) header("Authorization", "Bearer $bearerToken") }
        .build()
    httpClient.newCall(request).execute().use { response ->
        return response.code to (response.body?.bytes() ?: ByteArray(0))
    }
}
