// Stand-in for Jetpack Compose animation-core AnimationVector and AnimationVector1D (androidx.compose.animation.core).
package androidx.compose.animation.core

sealed class AnimationVector {
    // internal in Compose; public here so Java copies of animation-core can call them.
    abstract fun reset()
    abstract operator fun get(index: Int): Float
    abstract operator fun set(index: Int, value: Float)
    abstract val size: Int
}

class AnimationVector1D(initVal: Float) : AnimationVector() {
    var value: Float = initVal
        internal set

    override fun reset() {
        value = 0f
    }

    override fun get(index: Int): Float = if (index == 0) value else 0f

    override fun set(index: Int, value: Float) {
        if (index == 0) this.value = value
    }

    override val size: Int get() = 1

    override fun equals(other: Any?): Boolean = other is AnimationVector1D && other.value == value

    override fun hashCode(): Int = value.hashCode()
}

/**
 * Unlike Compose's AnimationVector2D, this exposes no v1 or v2 properties, so read the parts
 * through get(0) and get(1).
 */
class AnimationVector2D(v1: Float, v2: Float) : AnimationVector() {
    private val values = floatArrayOf(v1, v2)

    override fun reset() = values.fill(0f)

    override fun get(index: Int): Float = values.getOrElse(index) { 0f }

    override fun set(index: Int, value: Float) {
        if (index in values.indices) values[index] = value
    }

    override val size: Int get() = 2

    override fun equals(other: Any?): Boolean = other is AnimationVector2D && other.values.contentEquals(values)

    override fun hashCode(): Int = values.contentHashCode()
}

/**
 * Unlike Compose's AnimationVector3D, this exposes no v1, v2 or v3 properties, so read the parts
 * through get(0) to get(2).
 */
class AnimationVector3D(v1: Float, v2: Float, v3: Float) : AnimationVector() {
    private val values = floatArrayOf(v1, v2, v3)

    override fun reset() = values.fill(0f)

    override fun get(index: Int): Float = values.getOrElse(index) { 0f }

    override fun set(index: Int, value: Float) {
        if (index in values.indices) values[index] = value
    }

    override val size: Int get() = 3

    override fun equals(other: Any?): Boolean = other is AnimationVector3D && other.values.contentEquals(values)

    override fun hashCode(): Int = values.contentHashCode()
}

class AnimationVector4D(v1: Float, v2: Float, v3: Float, v4: Float) : AnimationVector() {
    private val values = floatArrayOf(v1, v2, v3, v4)
    val v1: Float get() = values[0]
    val v2: Float get() = values[1]
    val v3: Float get() = values[2]
    val v4: Float get() = values[3]

    override fun reset() = values.fill(0f)

    override fun get(index: Int): Float = values.getOrElse(index) { 0f }

    override fun set(index: Int, value: Float) {
        if (index in values.indices) values[index] = value
    }

    override val size: Int get() = 4

    override fun equals(other: Any?): Boolean = other is AnimationVector4D && other.values.contentEquals(values)

    override fun hashCode(): Int = values.contentHashCode()
}

fun AnimationVector(v1: Float): AnimationVector1D = AnimationVector1D(v1)

fun AnimationVector(v1: Float, v2: Float): AnimationVector2D = AnimationVector2D(v1, v2)

fun AnimationVector(v1: Float, v2: Float, v3: Float): AnimationVector3D = AnimationVector3D(v1, v2, v3)

fun AnimationVector(v1: Float, v2: Float, v3: Float, v4: Float): AnimationVector4D = AnimationVector4D(v1, v2, v3, v4)
