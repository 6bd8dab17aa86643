package link

/** An incoming check link handed to the Verify tab (`BearingApplication.pendingState`). */
class LinkRequest(val query: String)
