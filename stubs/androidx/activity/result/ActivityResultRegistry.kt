// Stand-in for androidx.activity.result ActivityResultRegistry: launches a contract's intent for a result and hands the parsed result to its callback when dispatchResult is called (from the activity's onActivityResult).
package androidx.activity.result

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

open class ActivityResultRegistry {
    private class Pending(val contract: ActivityResultContract<*, *>, val callback: ActivityResultCallback<Any?>)

    private val pending = HashMap<Int, Pending>()
    private var nextRequestCode = 0x10000

    /** Starts [intent] from the activity behind [context]; the result goes to [callback]. */
    fun <O> launch(context: Context, contract: ActivityResultContract<*, O>, intent: Intent, callback: ActivityResultCallback<O>) {
        val requestCode = nextRequestCode++
        @Suppress("UNCHECKED_CAST")
        pending[requestCode] = Pending(contract, callback as ActivityResultCallback<Any?>)
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        val activity = c as? Activity
        if (activity != null) activity.startActivityForResult(intent, requestCode) else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = pending.remove(requestCode) ?: return false
        entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data))
        return true
    }

    companion object {
        /** The stand-in's one registry (the real one belongs to each ComponentActivity). */
        @JvmStatic
        val default: ActivityResultRegistry = ActivityResultRegistry()
    }
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
