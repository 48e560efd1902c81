package device

/**
 * How rich the device can afford its effects to be, picked from the total memory size
 * (AppInfo, through ActionDispatcher kind 4): above 6 GiB High, above 3 GiB Mid, else Low.
 */
enum class RippleQuality {
    Low,
    Mid,
    High
}
