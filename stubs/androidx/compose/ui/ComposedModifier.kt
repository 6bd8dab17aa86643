// Stand-in for Jetpack Compose ui ComposedModifier (androidx.compose.ui: Modifier.composed, materializeModifier).
@file:JvmName("ComposedModifierKt")

package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.standInElements

/**
 * Keeps only the factory, whereas Compose's ComposedModifier also keeps the inspector info, which
 * the composed overload that takes it drops here.
 */
internal class ComposedModifier(val factory: Modifier.(Composer, Int) -> Modifier) : Modifier.Element

/** Java form of `Modifier.composed(inspectorInfo, factory)`; the factory gets the composer and $changed. */
fun Modifier.composed(inspectorInfo: Any?, factory: Modifier.(Composer, Int) -> Modifier): Modifier = this.then(ComposedModifier(factory))

fun Modifier.composed(factory: Modifier.(Composer, Int) -> Modifier): Modifier = this.then(ComposedModifier(factory))

/** Runs the factories of composed modifiers in the composition and returns the plain chain. */
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier {
    val elements = modifier.standInElements()
    if (elements.none { it is ComposedModifier }) return modifier
    composer.startReplaceGroup(0x48ae8da7)
    var result: Modifier = Modifier
    for (e in elements) {
        result = if (e is ComposedModifier) result.then(materializeModifier(composer, Modifier.(e.factory)(composer, 0))) else result.then(e)
    }
    composer.endReplaceGroup()
    return result
}
