/*
 * Turns network exceptions and unwanted HTTP status codes into RangeException. intercept proceeds
 * with the request, then checkResponse throws for any status outside 200..305. The catch block
 * rethrows exceptions that are already RangeException unchanged and wraps all others.
 */
package net.landevex

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import app.apierror.ErrorType
import app.apierror.RangeException

import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val call = chain.proceed(chain.request())
            checkResponse(call)
            return call
        } catch (e: Exception) {
            // Connection-level failures (unknown host, refused, no route, timeout) become
            // ConnectError with -100; any other exception becomes Error with -200.
            throw when (e) {
                is RangeException -> e
                is UnknownHostException, is ConnectException, is NoRouteToHostException,
                is SocketTimeoutException -> {
                    RangeException(ErrorType.ConnectError, -100, e.message)
                }

                else -> {
                    RangeException(ErrorType.Error, -200, e.message)
                }
            }
        }
    }

    companion object {
        @Throws(RangeException::class)
        fun checkResponse(response: Response) {
            // The range is inclusive, so 2xx and 300 to 305 pass; a 404 falls to the else branch
            // and is reported with code 404.
            if (response.code !in 200..305) {
                var code = -200
                when (response.code) {
                    401 -> {
                        // For 401, 403 and 416 the body is closed and the code stays -200 rather
                        // than the HTTP status.
                        response.body?.close()
                        throw RangeException(ErrorType.AuthError, code, "Auth error")
                    }

                    403 -> {
                        response.body?.close()
                        throw RangeException(ErrorType.FORBIDDEN, code, "Forbidden error")
                    }

                    416 -> {
                        response.body?.close()
                        throw RangeException(ErrorType.RangeHeaderError, code, "Range Header error")
                    }

                    else -> {
                        var msg: String? = null
                        // code is set before the body is read, so if reading fails the exception
                        // still carries the HTTP status, with a null message.
                        try {
                            code = response.code
                            msg = response.body?.string()
                        } catch (ex: Exception) {
                        }
                        throw RangeException(ErrorType.Error, code, msg)
                    }
                }
            }
        }
    }

}
