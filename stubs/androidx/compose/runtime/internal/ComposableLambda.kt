// Stand-in for Jetpack Compose runtime ComposableLambda and rememberComposableLambda (androidx.compose.runtime.internal).
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

interface ComposableLambda : Function2<Composer, Int, Any?>

internal class ComposableLambdaImpl(val key: Int, private val tracked: Boolean, private var block: Any?) : ComposableLambda {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Composer, changed: Int): Any? = (block as Function2<Composer, Int, Any?>)(c, changed)
}

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, `$composer`: Composer, `$changed`: Int): ComposableLambda {
    val composer = `$composer`
    var lambda = composer.rememberedValue()
    if (lambda === Composer.Empty) {
        lambda = ComposableLambdaImpl(key, tracked, block)
        composer.updateRememberedValue(lambda)
    }
    return lambda as ComposableLambda
}
