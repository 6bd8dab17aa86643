package app.sharing

/** How much of the capture location a check link discloses ("Location in link"), as the precision options name it. */
enum class LinkDetail(@JvmField val label: String) {
    EXACT("Exact"),
    APPROXIMATE100M("≈100 m"),
    APPROXIMATE1KM("≈1 km"),
    HIDDEN("Hidden"),
}
