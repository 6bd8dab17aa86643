// Stand-in for androidx.activity.compose rememberLauncherForActivityResult and ManagedActivityResultLauncher.
@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val context: Context,
    override val contract: ActivityResultContract<I, O>,
    private val currentOnResult: State<(O) -> Unit>,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I) {
        ActivityResultRegistry.default.launch(context, contract, contract.createIntent(context, input)) { currentOnResult.value(it) }
    }

    override fun unregister() {}
}

/** Java form: `rememberLauncherForActivityResult(contract, onResult, $composer, $changed)`. */
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
): ManagedActivityResultLauncher<I, O> {
    val composer = `$composer`
    val currentOnResult = rememberUpdatedState(onResult, composer, 0)
    val context = composer.consume(LocalContext)
    val changed = composer.changed(contract) or composer.changed(context)
    var launcher = composer.rememberedValue()
    if (changed || launcher === Composer.Empty) {
        launcher = ManagedActivityResultLauncher(context, contract, currentOnResult)
        composer.updateRememberedValue(launcher)
    }
    @Suppress("UNCHECKED_CAST")
    return launcher as ManagedActivityResultLauncher<I, O>
}

/** Kotlin form. */
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> =
    rememberLauncherForActivityResult(contract, onResult, currentComposer, 0)
