/*
 * Lists the location-disclosure levels for a check link, from exact to hidden, each with its
 * display label.
 */
package app.sharing

/** How much of the capture location a check link discloses ("Location in link"). */
enum class LinkDetail(@JvmField val label: String) {
    EXACT("Exact"),
    APPROXIMATE_100M("≈100 m"),
    APPROXIMATE_1KM("≈1 km"),
    TOWN("Town only"),
    HIDDEN("Hidden"),
}
