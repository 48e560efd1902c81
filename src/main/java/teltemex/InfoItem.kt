package teltemex

data class InfoItem(
    val type: AdWrapper,
    val titleRes: Int,
    val emptyTextRes: Int,
    val emptyIconRes: Int,
    val buttonTextRes: Int,
) {
    /**
     * The label printed is MyInfo, not the class name, so logs show that name.
     */
    override fun toString(): String =
        "MyInfo(type=$type, titleRes=$titleRes, emptyTextRes=$emptyTextRes, emptyIconRes=$emptyIconRes, buttonTextRes=$buttonTextRes)"
}
