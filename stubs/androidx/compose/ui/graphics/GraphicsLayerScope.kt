// Stand-in for Jetpack Compose ui-graphics GraphicsLayerScope, ReusableGraphicsLayerScope, SimpleGraphicsLayerModifier and TransformOrigin (androidx.compose.ui.graphics); layers are inert in the stand-in. Java forms: colours and the transform origin are packed longs.
package androidx.compose.ui.graphics

import androidx.compose.ui.unit.Density

interface GraphicsLayerScope : Density {
    var alpha: Float
}

class ReusableGraphicsLayerScope : GraphicsLayerScope {
    // Internal fields of Compose's scope (the inlined setters write them with their dirty bits).
    @JvmField var mutatedFields: Int = 0
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var rotationZ: Float = 0f
    @JvmField var cameraDistance: Float = 8f
    /**
     * Defaults to 0L, not the packed TransformOrigin.Center that Compose starts from.
     */
    @JvmField var transformOrigin: Long = 0L
    @JvmField var clip: Boolean = false
    @JvmField var compositingStrategy: Int = 0

    /**
     * These are plain properties, so setting them leaves mutatedFields unchanged, whereas
     * Compose's setters mark their dirty bits.
     */
    override var alpha: Float = 1f
    var shadowElevation: Float = 0f
    var shape: Shape? = null

    @set:JvmName("setAmbientShadowColor")
    @get:JvmName("getAmbientShadowColor")
    var ambientShadowColor: Color = Color.Black

    @set:JvmName("setSpotShadowColor")
    @get:JvmName("getSpotShadowColor")
    var spotShadowColor: Color = Color.Black
}

/** The values of `Modifier.graphicsLayer(scaleX = …)` (private fields in Compose). */
class SimpleGraphicsLayerModifier {
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var alpha: Float = 1f
    @JvmField var shadowElevation: Float = 0f
    @JvmField var rotationZ: Float = 0f
    @JvmField var cameraDistance: Float = 8f
    @JvmField var transformOrigin: Long = 0L
    @JvmField var shape: Shape? = null
    @JvmField var clip: Boolean = false
    @JvmField var ambientShadowColor: Long = 0L
    @JvmField var spotShadowColor: Long = 0L
    @JvmField var compositingStrategy: Int = 0
}

@JvmInline
value class TransformOrigin(val packedValue: Long) {
    companion object {
        @get:JvmName("getCenter")
        val Center: TransformOrigin = TransformOrigin(0x3f0000003f000000L)
    }
}
