package link

/** An incoming check link handed to the Verify tab (`BearingApplication.pendingLink`). */
class LinkRequest(val query: String)
