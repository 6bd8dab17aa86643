// Stand-in for androidx.activity.result.ActivityResultRegistry (androidx.activity): launches a contract's intent for a result (permission requests through Activity.requestPermissions) and hands the result to the registered callback.
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class ActivityResultRegistry(private val activity: Activity) {
    private class Entry(val contract: ActivityResultContract<Any?, Any?>, var callback: (Any?) -> Unit)

    private val entries = HashMap<Int, Entry>()
    /**
     * Codes count up from 0x10000 here, one per register call; the library draws each request code
     * at random from that value upward.
     */
    private var nextCode = 0x10000

    @Suppress("UNCHECKED_CAST")
    fun <I, O> register(contract: ActivityResultContract<I, O>, callback: (O) -> Unit): ActivityResultLauncher<I> {
        val code = nextCode++
        val entry = Entry(contract as ActivityResultContract<Any?, Any?>, callback as (Any?) -> Unit)
        entries[code] = entry
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: Any?) {
                val synchronous = entry.contract.getSynchronousResult(activity, input)
                if (synchronous != null) {
                    activity.window.decorView.post { entry.callback(synchronous.value) }
                    return
                }
                val intent = entry.contract.createIntent(activity, input)
                if (intent.action == ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS) {
                    val permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS) ?: emptyArray()
                    activity.requestPermissions(permissions, code)
                } else {
                    activity.startActivityForResult(intent, code)
                }
            }

            override fun unregister() {
                entries.remove(code)
            }
        }
    }

    /** Called by the activity with a result; true when a registered launcher took it. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = entries[requestCode] ?: return false
        entry.callback(entry.contract.parseResult(resultCode, data))
        return true
    }

    fun dispatchPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        val data = Intent()
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        return dispatchResult(requestCode, Activity.RESULT_OK, data)
    }
}
