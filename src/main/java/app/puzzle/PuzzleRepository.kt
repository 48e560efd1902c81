/*
 * Fetches puzzle content through a PuzzleApi and returns each reply wrapped in Success, or a
 * caught Exception turned into Failed by fromException. Most requests send the same version
 * string, current time, default time zone id, language code and country, plus paging and category
 * ids where they apply. Every fetch except fetchJigsaw first calls RuntimeState.getAppConfig and
 * ignores its result.
 */
package app.puzzle

import app.apierror.ErrorType
import app.apierror.RangeException
import app.imageloader.CategoryIds
import app.init.ServiceFactory
import app.info.RuntimeState
import java.util.Locale
import java.util.TimeZone
import puzzle.api.PuzzleApi

object PuzzleRepository {

    val serviceLazy = lazy(ServiceFactory(14))

    val altServiceLazy = lazy(ServiceFactory(14))

    /**
     * Each read casts altServiceLazy's value, built on first access, to PuzzleApi, and throws
     * ClassCastException if it is another type.
     */
    val service: PuzzleApi
        get() = altServiceLazy.value as PuzzleApi

    /**
     * CN maps to "zhcn", while TW and HK both map to "zhtw". Any other country falls back to the
     * bare language, so a fr-FR locale gives "fr".
     */
    val languageCode: String
        get() = when {
            Locale.getDefault().country.equals("CN", ignoreCase = true) -> "zhcn"
            Locale.getDefault().country.equals("TW", ignoreCase = true) -> "zhtw"
            Locale.getDefault().country.equals("HK", ignoreCase = true) -> "zhtw"
            else -> Locale.getDefault().language
        }

    /**
     * Only a RangeException keeps its own type, code and message. Every other exception collapses
     * to the fixed Error, -200, "unknown error" triple.
     */
    fun fromException(ex: Exception): Failed {
        return when (ex) {
            is RangeException -> Failed(ex.errorType, ex.errorCode, ex.errorMsg)
            else -> Failed(ErrorType.Error, -200, "unknown error")
        }
    }

    suspend fun fetchFeatured(page: Int, size: Int): CollectionResult {
        // This call sits outside the try, so an exception it throws reaches the caller instead of
        // becoming Failed.
        RuntimeState.getAppConfig()
        return try {
            // Time is sent in whole seconds by integer division, so 12345 ms becomes 12.
            val response = service.getDailyPaints(
                4,
                "1.0.5",
                System.currentTimeMillis() / 1000,
                TimeZone.getDefault().id,
                page,
                size,
                CategoryIds.current(),
                languageCode,
                Locale.getDefault().country
            )
            Success(response)
        } catch (e: Exception) {
            fromException(e)
        }
    }

    suspend fun fetchJigsaw(paintId: String): CollectionResult {
        return try {
            // This request sends only a fixed value, the paint id and the category ids, with no
            // time, paging or locale fields.
            val response = service.getPaintInfo(
                4,
                paintId,
                CategoryIds.current()
            )
            Success(response)
        } catch (e: Exception) {
            fromException(e)
        }
    }

    suspend fun fetchCategory(page: Int, size: Int): CollectionResult {
        RuntimeState.getAppConfig()
        return try {
            // Unlike the other list fetches, this one sends no category ids.
            val response = service.getCollections(
                4,
                "1.0.5",
                System.currentTimeMillis() / 1000,
                TimeZone.getDefault().id,
                page,
                size,
                languageCode,
                Locale.getDefault().country
            )
            Success(response)
        } catch (e: Exception) {
            fromException(e)
        }
    }

    suspend fun fetchTimed(categoryId: Long, page: Int, size: Int): CollectionResult {
        RuntimeState.getAppConfig()
        return try {
            // The category id fills the first argument slot, where the other list fetches send a
            // fixed 4.
            val response = service.getCategoryPaints(
                categoryId,
                "1.0.5",
                System.currentTimeMillis() / 1000,
                TimeZone.getDefault().id,
                page,
                size,
                CategoryIds.current(),
                languageCode,
                Locale.getDefault().country
            )
            Success(response)
        } catch (e: Exception) {
            fromException(e)
        }
    }

    suspend fun fetchRanked(collectionId: Long, page: Int, size: Int): CollectionResult {
        RuntimeState.getAppConfig()
        return try {
            val response = service.getCollectionPaints(
                collectionId,
                "1.0.5",
                System.currentTimeMillis() / 1000,
                TimeZone.getDefault().id,
                page,
                size,
                CategoryIds.current(),
                languageCode,
                Locale.getDefault().country
            )
            Success(response)
        } catch (e: Exception) {
            fromException(e)
        }
    }

    suspend fun fetchInitConfig(): CollectionResult {
        return try {
            // Here the config call is inside the try, so its exceptions also end as Failed.
            RuntimeState.getAppConfig()
            val response = service.getInitData(
                4,
                "1.0.5",
                System.currentTimeMillis() / 1000,
                TimeZone.getDefault().id,
                languageCode,
                Locale.getDefault().country
            )
            Success(response)
        } catch (e: Exception) {
            fromException(e)
        }
    }
}
