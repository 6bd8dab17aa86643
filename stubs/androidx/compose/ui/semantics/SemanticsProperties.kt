// Stand-in for Jetpack Compose ui semantics keys, actions and nodes (androidx.compose.ui.semantics: SemanticsPropertyKey, SemanticsProperties, SemanticsActions, AccessibilityAction, LiveRegionMode, liveRegion, role, SemanticsNode, SemanticsConfiguration); semantics are inert in the stand-in.
@file:JvmName("SemanticsPropertiesKt")

package androidx.compose.ui.semantics

class SemanticsPropertyKey<T>(val name: String)

class AccessibilityAction<T : Function<Boolean>>(val label: String?, val action: T?)

@JvmInline
value class LiveRegionMode(val value: Int) {
    companion object {
        @get:JvmName("getPolite") val Polite = LiveRegionMode(0)
        @get:JvmName("getAssertive") val Assertive = LiveRegionMode(1)
    }
}

object SemanticsProperties {
    val LiveRegion = SemanticsPropertyKey<LiveRegionMode>("LiveRegion")
    val Role = SemanticsPropertyKey<Role>("Role")
}

object SemanticsActions {
    val Dismiss = SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>("Dismiss")
}

/** Java form (real `setLiveRegion-hR3wRGc`): the live-region mode as its int. */
var SemanticsPropertyReceiver.liveRegion: LiveRegionMode
    @JvmName("getLiveRegion") get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    @JvmName("setLiveRegion") set(value) { set(SemanticsProperties.LiveRegion, value) }

/** Java form (real `setRole-kuIjeqM`): the role as its int. */
var SemanticsPropertyReceiver.role: Role
    @JvmName("getRole") get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    @JvmName("setRole") set(value) { set(SemanticsProperties.Role, value) }

class SemanticsConfiguration

class SemanticsNode(val unmergedConfig: SemanticsConfiguration)
