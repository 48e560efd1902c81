/*
 * A mutable pair of an event name and its map from parameter name to value.
 */
package app.restrictive

class StorageRecord(eventName: String, restrictiveParams: HashMap<String, String>) {
    var key: String = eventName

    var values: HashMap<String, String> = restrictiveParams
}
