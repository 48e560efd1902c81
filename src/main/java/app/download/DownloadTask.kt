/*
 * Streams a remote file into a local path, optionally resuming from the bytes already on disk, and
 * reports a Success or Failed to the collector. The local file length is the offset. The metaStore
 * holds each url's remote total from an earlier run. Bytes are requested from the offset onward
 * and written at that offset through a RandomAccessFile. The stored total is removed after
 * completion, and setting downloader.cancelled stops the copy loop.
 */
package app.download

import app.apierror.ErrorType
import app.apierror.RangeException
import app.init.FileUtils.deletePath
import kotlinx.coroutines.flow.FlowCollector
import util.closeQuietly

import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

/**
 * 下载任务：顺序读流、写入文件，结果通过 collector 上报
 */
internal class DownloadTask(
    private val downloader: Downloader,
    private val outPath: String,
    private val resume: Boolean,
    private val url: String,
) {
    suspend operator fun invoke(collector: FlowCollector<DownloadResult<*>>) {

        var inStream: BufferedInputStream? = null

        var randomAccessFile: RandomAccessFile? = null

        var nextDownloadStream: InputStream? = null
        // Clears the flag shared on the Downloader so a cancel left from an earlier run does not
        // stop this one.
        downloader.cancelled = false
        try {
            val targetFile = File(outPath)

            // RandomAccessFile cannot create a file in a missing directory.
            targetFile.parentFile?.takeIf { !it.exists() }?.mkdirs()

            // 已下载部分的大小
            var offset = targetFile.length()

            // 2. 获取持久化缓存的断点数据 (0 表示全新下载)
            val lastRemoteTotal = if (resume) {
                // Reads 0 when no total was stored for this url.
                downloader.metaStore.getLong(url, 0L)
            } else 0L

            // 3. 不续传，或本地文件已达到记录的远程文件总大小时，重新下载
            val shouldResetLocalFile =
                !resume || (lastRemoteTotal != 0L && lastRemoteTotal <= offset)

            // Example: a stored total of 1000 with 1000 bytes on disk counts as finished, so it
            // restarts at 0; a stored total of 0 with 400 bytes on disk resumes at 400.
            if (shouldResetLocalFile) {
                targetFile.delete()
                offset = 0L
            }

            // An open-ended HTTP range; offset 400 gives "bytes=400-".
            val rangeHeader = "bytes=$offset-"
            val api = downloader.api
            val contentLengthStream = api.downloadFile(url, rangeHeader)

            // The response length covers only the remaining range, so 600 remaining plus offset
            // 400 gives a total of 1000.
            val currentRemoteTotal = contentLengthStream.contentLength() + offset

            // 6. 更新持久化缓存中远程文件总大小
            if (resume && offset == 0L) {
                downloader.metaStore.putLong(url, currentRemoteTotal)
            }

            // Mode "rw" keeps existing bytes, so writing after seek extends the partial file.
            randomAccessFile = RandomAccessFile(targetFile, "rw")

            // 8. 定位到断点位置
            randomAccessFile.seek(offset)

            // 9. 获取网络流
            val inputStream = contentLengthStream.byteStream()

            // Kept outside the try so catch and finally can close the raw network stream too.
            nextDownloadStream = inputStream

            val data = ByteArray(4096)
            inStream = BufferedInputStream(inputStream, 4096)
            var length: Int
            while (true) {
                length = inStream.read(data, 0, data.size)
                if (length == -1) {
                    break
                }

                // 检查取消
                if (downloader.cancelled) {
                    inStream.closeQuietly()
                    randomAccessFile.closeQuietly()
                    nextDownloadStream.closeQuietly()
                    // Returns without emitting, so the flow completes with no result.
                    return
                }

                randomAccessFile.write(data, 0, length)
            }
            // 下载成功，清理元数据
            downloader.metaStore.store.removeValueForKey(url)
            collector.emit(Success(outPath))
        } catch (e: Exception) {
            // Only a rejected range header discards the partial file and stored total; other
            // failures keep them for resuming.
            if (e is RangeException && e.errorType == ErrorType.RangeHeaderError) {
                inStream.closeQuietly()
                randomAccessFile.closeQuietly()
                nextDownloadStream.closeQuietly()
                downloader.metaStore.store.removeValueForKey(url)
                deletePath(outPath)
            }
            // Every caught exception, range errors included, is reported as Failed.
            collector.emit(Failed(e))
        } finally {
            // Runs on every exit, including the cancel return.
            inStream.closeQuietly()
            randomAccessFile.closeQuietly()
            nextDownloadStream.closeQuietly()
        }

    }

}
