package app.dns

/** Which provider a resolver asks: Alibaba's, Google's, the system's, or a fixed address. */
enum class DnsType {
    Ali,
    Google,
    System,
    IP,
}
