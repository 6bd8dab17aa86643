/*
 * Forwards each request's query, unchanged, to the callback supplied at construction.
 */
package link

/** Puts an incoming check link into the Verify tab's link field, where it is auto-checked. */
class LinkHandler(private val onLinkChange: (String) -> Unit) {
    fun handle(request: LinkRequest) {
        onLinkChange(request.query)
    }
}
