package app.jigsaw.mapper

/**
 * Where a puzzle was opened from. Details carry it (and parcel it by name); [value] is the word
 * analytics events report as the cause and that keys the library load-time tracking.
 */
enum class DetailSource(val value: String) {
    Banner("banner"),
    Collection("collection"),
    CollectionList("collection_list"),
    Daily("daily"),
    DeepLink("deeplink"),
    Library("library"),
    Message("message"),
    My("my")
}
