/*
 * Retrofit service for the puzzle backend, where each call is a suspend GET whose parameters
 * become URL query fields and whose response body converts to the bean types. List calls page
 * through results with limit and offset and send version, timestamp, time zone, language and
 * country. Paint lists also send ppi.
 */
package puzzle.api

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.InitBean
import com.renleria.puzzle.bean.JigsawBean
import retrofit2.http.GET
import retrofit2.http.Query

interface PuzzleApi {

    @GET("/api/client/init_data/")
    suspend fun getInitData(
        @Query("app_info_id") appInfoId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("language") language: String,
        @Query("country") country: String,
    ): InitBean

    @GET("/api/client/collections/")
    suspend fun getCollections(
        @Query("app_info_id") appInfoId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("language") language: String,
        @Query("country") country: String,
    ): List<CollectionBean>

    /**
     * Collection and category paint lists are keyed by a Long collection or category id instead of
     * app_info_id.
     */
    @GET("/api/client/collection_paints/")
    suspend fun getCollectionPaints(
        @Query("collection_id") collectionId: Long,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ppi") ppi: String,
        @Query("language") language: String,
        @Query("country") country: String,
    ): List<JigsawBean>

    @GET("/api/client/category_paints/")
    suspend fun getCategoryPaints(
        @Query("category_id") categoryId: Long,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ppi") ppi: String,
        @Query("language") language: String,
        @Query("country") country: String,
    ): List<JigsawBean>

    @GET("/api/client/daily_paints/")
    suspend fun getDailyPaints(
        @Query("app_info_id") appInfoId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ppi") ppi: String,
        @Query("language") language: String,
        @Query("country") country: String,
    ): List<JigsawBean>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, whereas
     * the other endpoints resolve from the host root.
     */
    @GET("api/client/paint_info/")
    suspend fun getPaintInfo(
        @Query("app_info_id") appInfoId: Int,
        @Query("paint_id") paintId: String,
        @Query("ppi") ppi:String
    ): JigsawBean

}
