// Stand-in for Jetpack Compose ui ContentScale (androidx.compose.ui.layout); scaling is not drawn by the stand-in.
package androidx.compose.ui.layout

interface ContentScale {
    companion object {
        val Fit: ContentScale = object : ContentScale {}
        val Crop: ContentScale = object : ContentScale {}
        val FillWidth: ContentScale = object : ContentScale {}
    }
}
