/*
 * Builds download flows that run on the IO dispatcher and holds the state shared by the tasks it
 * starts. This state is a volatile cancel flag, a lazily created Retrofit download API, and a
 * lazily opened store of remote file sizes.
 */
package app.download

import puzzle.api.FileDownloadApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.config.StorageConfig
import app.storage.MmkvPreferences

abstract class Downloader() {

    @Volatile
    var cancelled = false

    private val apiLazy = lazy<FileDownloadApi> {
        RetrofitFactory.getDefault().create(FileDownloadApi::class.java)
    }

    private val metaStoreLazy = lazy<MmkvPreferences> {
        MmkvPreferences(StorageConfig.rootDir(), "DownloadManager")
    }

    /**只下载 */
    fun download(
        url: String,
        outPath: String,
    ): Flow<DownloadResult<*>> {
        return flow<DownloadResult<*>> {
            // Passes resume as false, so any existing file is deleted and downloaded from the
            // start.
            DownloadTask(this@Downloader, outPath, false, url).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

    val api: FileDownloadApi get() = apiLazy.value

    val metaStore: MmkvPreferences get() = metaStoreLazy.value

}
