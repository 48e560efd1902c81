/*
 * Holds an app's package name, memory size and version-change data, plus a version name and code
 * that are the same constants for every instance; equals, hashCode and toString are written by
 * hand so these constants stay consistent across all three.
 */
package app.info

/**
 * 应用基础信息。
 * versionName（1.0.5）与 versionCode（1001050）为固定值。
 * @param pkName 包名
 * @param lastVersion 上一版本信息
 * @param memorySize 内存占用
 */
class AppInfo(val pkName: String,
              val memorySize: Long,
              val versionChanged: Boolean,
              val lastVersion: String
) {
    val versionName: String get() = "1.0.5"
    val versionCode: Int get() = 1001050

    /**
     * Only the four constructor values are compared, because the fixed version fields can never
     * differ between two instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false
        
        if (pkName != other.pkName) return false
        if (lastVersion != other.lastVersion) return false
        if (versionChanged != other.versionChanged) return false
        if (memorySize != other.memorySize) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = pkName.hashCode()
        // The constants add the same amount to every hash, so equal objects still produce equal
        // hashes.
        result = 31 * result + "1.0.5".hashCode()
        result = 31 * result + 1001050.hashCode()
        result = 31 * result + lastVersion.hashCode()
        result = 31 * result + versionChanged.hashCode()
        result = 31 * result + memorySize.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppInfo(pkName=$pkName, versionName=1.0.5, versionCode=1001050, lastVersion=$lastVersion, versionChanged=$versionChanged, memorySize=$memorySize)"
    }
}
