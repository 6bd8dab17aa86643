// Stand-in for Jetpack Compose runtime ComposableLambda and rememberComposableLambda (androidx.compose.runtime.internal).
@file:JvmName("ComposableLambdaKt")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/** A composable lambda: invoked with the composer and $changed, and with up to 18 leading arguments. */
interface ComposableLambda :
    Function2<Composer, Int, Any?>,
    Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>,
    Function5<Any?, Any?, Any?, Composer, Int, Any?>

/**
 * Wraps each call in a replace group keyed by key and never reads tracked, whereas Compose opens a
 * restart group and registers a scope that can re-invoke the lambda by itself.
 */
internal class ComposableLambdaImpl(val key: Int, private val tracked: Boolean, private var block: Any?) : ComposableLambda {
    fun update(block: Any) {
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> run(c: Composer, body: () -> R): R {
        c.startReplaceGroup(key)
        val result = body()
        c.endReplaceGroup()
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Composer, changed: Int): Any? = run(c) { (block as Function2<Composer, Int, Any?>)(c, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
        run(c) { (block as Function3<Any?, Composer, Int, Any?>)(p1, c, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
        run(c) { (block as Function4<Any?, Any?, Composer, Int, Any?>)(p1, p2, c, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? =
        run(c) { (block as Function5<Any?, Any?, Any?, Composer, Int, Any?>)(p1, p2, p3, c, changed) }
}

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, `$composer`: Composer, `$changed`: Int): ComposableLambda {
    val composer = `$composer`
    var lambda = composer.rememberedValue()
    if (lambda === Composer.Empty) {
        lambda = ComposableLambdaImpl(key, tracked, block)
        composer.updateRememberedValue(lambda)
    } else {
        (lambda as ComposableLambdaImpl).update(block)
    }
    return lambda as ComposableLambda
}

/** A composable lambda made outside a composition (ComposableSingletons fields). */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposableLambdaImpl(key, tracked, block)
