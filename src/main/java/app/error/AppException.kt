package app.error

import app.apierror.ErrorType
import app.image.CategoryIds

/**
 * App自定义运行时异常
 *
 * @param reason 异常原因
 * @param message 错误消息
 * @param cause 原始异常（可选）
 * @param info 附加信息（可选）
 * @param tag 自定义标签（可选）
 */
class AppException(
    val reason: ErrorType,
    message: String,
    cause: Throwable? = null,
    val info: CategoryIds? = null,
    val tag: String? = null
) : RuntimeException(message, cause)
