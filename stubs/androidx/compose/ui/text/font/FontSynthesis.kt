// Stand-in for Jetpack Compose ui-text FontSynthesis (androidx.compose.ui.text.font).
package androidx.compose.ui.text.font

@JvmInline
value class FontSynthesis(val value: Int) {
    companion object {
        val None = FontSynthesis(0)
        val Weight = FontSynthesis(1)
        val Style = FontSynthesis(2)
        val All = FontSynthesis(0xffff)
    }
}
