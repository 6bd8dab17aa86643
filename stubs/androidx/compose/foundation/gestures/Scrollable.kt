// Stand-in for Jetpack Compose foundation ScrollingLogic (androidx.compose.foundation.gestures, Scrollable.kt).
package androidx.compose.foundation.gestures

class ScrollingLogic
