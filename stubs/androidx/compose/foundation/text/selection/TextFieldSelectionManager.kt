// Stand-in for Jetpack Compose foundation TextFieldSelectionManager (androidx.compose.foundation.text.selection): the type only.
package androidx.compose.foundation.text.selection

class TextFieldSelectionManager
