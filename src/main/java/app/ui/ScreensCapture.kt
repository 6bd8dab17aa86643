/*
 * Builds the Capture tab by collecting the application's options, zones, GPS fix, pending-save
 * count and hold count as Compose state. From the fix and zones it derives the matching zone, an
 * evidence-grade flag and a quality colour and label. With the camera permission, a remembered
 * PreviewView with pinch and tap gestures is bound through a DisposableEffect; without it,
 * permission and settings buttons are shown. Overlay controls on top of the preview write to
 * remembered states, and those states open the import-confirmation and location-quality dialogs.
 * CameraPill wraps each pill's content in a clickable rounded surface.
 */
@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import app.evidence.BearingPlace
import app.evidence.GpsFix
import app.evidence.StampOptions
import app.geo.GeoMath
import app.panels.ScreenTextLambda
import com.lanlalor.bearing.BearingApplication
import com.lanlalor.bearing.MainActivity

/**
 * The Capture tab. The camera preview is bound by [DisposableMapEffect] while the camera permission is granted;
 * over it sit the status column, the pills (stamp / location / zoom), the location-quality button, the precision-hold
 * panel and the bottom controls (Import, shutter, Preview, Options, Recent). Without the camera permission the preview
 * is replaced by "Allow access" and "Open app settings". The third parameter is the CAMERA grant (`ui/MainScreen`
 * passes `checkSelfPermission(CAMERA) == 0`).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun CaptureTab(
    app: BearingApplication,
    activity: MainActivity,
    cameraGranted: Boolean,
    onRequestPermissions: () -> Unit,
    onOptions: () -> Unit,
    onRecent: () -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
) {
    val composer = `$composer`.startRestartGroup(-1771290162)
    // The first argument is true, so the body is never skipped on parameter equality and runs
    // whenever this group is recomposed.
    if (composer.shouldExecute(true, `$changed` and 1)) {
        // collectAsState subscribes each flow for as long as this composition lives, so a new
        // value recomposes the tab.
        val options = app.optionsState.collectAsState() as MutableState<StampOptions>
        val zones = app.zonesState.collectAsState() as MutableState<List<BearingPlace>>
        val location = (app.locationProvider.gpsTracker.location as kotlinx.coroutines.flow.StateFlow<GpsFix?>).collectAsState() as MutableState<GpsFix?>
        val pendingSaves = app.pendingSaveCount.collectAsState() as MutableState<Int>
        val holds = app.manualCaptureCount.collectAsState() as MutableState<Int>
        // StatePairUpdater kind 1 writes the camera error text and "ready" (error == null).
        val cameraError = remember { mutableStateOf<String?>(null) }
        val cameraReady = remember { mutableStateOf(false) }
        // Set by the photo picker's result callback; while it is non-null, the import dialog below
        // stays open.
        val importUri = remember { mutableStateOf<Uri?>(null) }
        val showQuality = remember { mutableStateOf(false) }
        // The picker's result goes to StateSetterCallback kind 2, which is bound to importUri.
        val picker = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia(), StateSetterCallback(importUri, 2) as (Uri?) -> Unit, composer, 0,
        )
        val fix = location.value
        // The first zone in list order whose radius covers the fix wins, and the edge counts as
        // inside. For example, a fix 100 m from a zone centre with radius 100 is inside. With no
        // fix, place is null.
        val place = fix?.let { f -> zones.value.firstOrNull { GeoMath.distanceMeters(it.latitude, it.longitude, f.latitude, f.longitude) <= it.radius } }
        // The accuracy limit is inclusive: 25.0 passes and 25.1 does not. A mock fix never
        // qualifies, whatever its accuracy.
        val evidenceGrade = fix != null && fix.accuracy <= 25.0 && !fix.mock
        // The three colours map to the same three cases as the label on the next line, so the pill
        // colour and the dialog text always agree.
        val qualityColor = if (fix == null) Color(0xFF9E9E9E) else if (evidenceGrade) Color(RecordComponents.accentColor.toULong()) else Color(0xFFFFB300)
        val qualityLabel = if (fix == null) "No GPS fix" else if (evidenceGrade) "Evidence grade" else "Below evidence grade"

        // Location updates start once the permission is there; the tracker ignores repeated calls.
        LaunchedEffect(cameraGranted) { app.locationProvider.startLocationUpdates() }

        Box(Modifier.fillMaxSize().background(Color(RecordComponents.darkBackground.toULong()))) {
            // Each branch gets its own group key, so Compose never reuses slots between the
            // preview branch and the permission branch. The matching endReplaceGroup must follow
            // both branches.
            composer.startReplaceGroup(if (cameraGranted) -1113019880 else -1112905641)
            if (cameraGranted) {
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                // Remembered, so the same view and gesture detectors survive recomposition; the
                // activity captured here is the one present at first composition.
                val previewView = remember {
                    PreviewView(activity).apply {
                        val pinch = ScaleGestureDetector(activity, PinchZoomListener(app))
                        val tap = GestureDetector(activity, TapToFocusListener(this, app))
                        // Every touch goes to both detectors, pinch first, and returning true
                        // consumes all touches on the preview.
                        setOnTouchListener { _, event ->
                            pinch.onTouchEvent(event)
                            tap.onTouchEvent(event)
                            true
                        }
                    }
                }
                // The factory returns the remembered view instead of creating a new one, so
                // AndroidView always hosts the instance the camera binding uses.
                AndroidView({ _ -> previewView }, Modifier.fillMaxSize(), null, composer, 48, 4)
                val bind = DisposableMapEffect(cameraGranted, app, lifecycleOwner, previewView, options, cameraError, cameraReady, activity)
                // Only options.value.ultraHdr is a key, so the binding is disposed and redone when
                // that flag changes, and other option changes do not rebind.
                DisposableEffect(options.value.ultraHdr, bind as DisposableEffectScope.() -> DisposableEffectResult)
                val error = cameraError.value
                composer.startReplaceGroup(if (error != null) -1100466350 else -1100417224)
                if (error != null) {
                    Text(error, Modifier.padding(Dp(16f)), Color.White)
                }
                composer.endReplaceGroup()
            } else {
                // Drawn only without the camera grant, in place of the preview.
                Column(Modifier.fillMaxWidth().padding(Dp(24f)), Arrangement.spacedBy(Dp(12f))) {
                    Button(onRequestPermissions, null, false, null, null, null, null, null, null,
                        rememberComposableLambda(-1301234517, true, ScreenButtonContent(6), composer, 54), composer, 805306368, 510)
                    // Remembered per activity; it opens the system details page for this package
                    // through a package: URI.
                    val openSettings = remember(activity) {
                        {
                            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
                        }
                    }
                    OutlinedButton(openSettings, null, false, null, null, null, null, null, null,
                        rememberComposableLambda(-1300931420, true, ScreenButtonContent(7), composer, 54), composer, 805306368, 510)
                }
            }
            composer.endReplaceGroup()

            // Declared after the preview inside the same Box, so the overlay is drawn on top of
            // it.
            Column(Modifier.fillMaxSize().padding(Dp(16f)), Arrangement.spacedBy(Dp(12f))) {
                // Status column: title, coordinates, muted zone, pending saves.
                Surface(null, null, Color(0x99000000), Color.White, Dp(0f), Dp(0f), null,
                    rememberComposableLambda(1887562713, true,
                        StatusContent(options.value.muted || place != null, place, options, location, pendingSaves), composer, 54),
                    composer, 12582912, 123)
                Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(Dp(8f)), Alignment.CenterVertically) {
                    CameraPill(SettingsAction(app, options, 0) as () -> Unit,
                        rememberComposableLambda(-2138101716, true, CameraPill(options.value.muted), composer, 54), composer)
                    // This pill opens the location-quality dialog. The colour is passed as its
                    // packed long value so the content can rebuild it.
                    CameraPill({ showQuality.value = true },
                        rememberComposableLambda(-2137912051, true, CameraPillContent(qualityColor.value.toLong(), "GPS", location), composer, 54), composer)
                    // Two zoom pills are drawn, for 1× and 2×, each with its own ZoomUpdate bound
                    // to that ratio.
                    for (ratio in floatArrayOf(1f, 2f)) {
                        CameraPill(ZoomUpdate(app, ratio) as () -> Unit,
                            rememberComposableLambda(-2137703447, true, ZoomPillContent(ratio), composer, 54), composer)
                    }
                    IconButton(StateSetter(showQuality, 2) as () -> Unit, null, false, null, null,
                        rememberComposableLambda(-2137510394, true, LocationQualityIcon(qualityColor.value.toLong()), composer, 54), composer, 196608, 30)
                }
                // Precision hold: shown while record-context captures are averaging fixes.
                composer.startReplaceGroup(if (holds.value > 0) -1098120334 else -1097974087)
                // Drawn only while the hold count is positive; a count of 0 removes the panel.
                if (holds.value > 0) {
                    Surface(null, null, Color(0x99000000), Color.White, Dp(0f), Dp(0f), null,
                        rememberComposableLambda(-1524478398, true, PrecisionHoldLambda(app, holds, 1), composer, 54),
                        composer, 12582912, 123)
                }
                composer.endReplaceGroup()

                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    OutlinedButton(PermissionRequestAction(picker, 1) as () -> Unit, null, false, null, null, null, null, null, null,
                        rememberComposableLambda(-1097402615, true, ScreenButtonContent(10), composer, 54), composer, 805306368, 510)
                    // The shutter: a tap takes a photo, a long press takes it with a precision hold (record context).
                    val shutterSize = if (options.value.largeControls) Dp(88f) else Dp(72f)
                    Box(
                        Modifier.size(shutterSize).background(Color.White, CircleShape).combinedClickable(
                            onLongClick = ServiceFactory(app, 2) as () -> Unit,
                            onClick = ServiceFactory(app, 1) as () -> Unit,
                        ),
                    ) {}
                    Column(horizontalAlignment = Alignment.End) {
                        TextButton(SettingsAction(app, options, 2) as () -> Unit, null, false, null, null, null, null, null, null,
                            rememberComposableLambda(-1096818233, true, ScreenButtonContent(9), composer, 54), composer, 805306368, 510)
                        TextButton(onOptions, null, false, null, null, null, null, null, null,
                            rememberComposableLambda(-1096632057, true, ScreenButtonContent(8), composer, 54), composer, 805306368, 510)
                        // Opens Recent through the caller's callback, with the label built inline.
                        TextButton(onRecent) { Text("Recent") }
                    }
                }
            }
        }

        // Import: the picked photo is confirmed before it is sealed ("Import and seal" / "Cancel").
        composer.startReplaceGroup(if (importUri.value != null) -1095300361 else -1095155702)
        // While a URI is pending, the dialog stays open; sealing runs through PrecisionHoldLambda
        // kind 0, bound to the same importUri.
        if (importUri.value != null) {
            val confirm = rememberComposableLambda(-1094933411, true, PrecisionHoldLambda(app, importUri, 0), composer, 54)
            val dismiss = rememberComposableLambda(-1094745250, true, ScreenButtonContent(13), composer, 54)
            // One setter serves both the dismiss request and the Cancel button, so either path
            // clears the pending URI the same way.
            val clearUri = StateSetter(importUri, 12) as () -> Unit
            AlertDialog(
                onDismissRequest = clearUri,
                confirmButton = { confirm.invoke(composer, 0) },
                dismissButton = {
                    TextButton(clearUri, null, false, null, null, null, null, null, null, dismiss, composer, 805306368, 510)
                },
                title = { rememberComposableLambda(-1094360133, true, ScreenTextLambda(5), composer, 54).invoke(composer, 6) },
                text = { rememberComposableLambda(-1094171938, true, ScreenTextLambda(6), composer, 54).invoke(composer, 6) },
            )
        }
        composer.endReplaceGroup()

        // Location quality: the fix and what evidence grade needs (capture info).
        composer.startReplaceGroup(if (showQuality.value) -1093512044 else -1093366807)
        // Opened by the GPS pill, which sets showQuality to true.
        if (showQuality.value) {
            // One setter serves both the dismiss request and the Done button.
            val close = StateSetter(showQuality, 11) as () -> Unit
            val done = rememberComposableLambda(-1093130524, true, ScreenButtonContent(11), composer, 54)
            AlertDialog(
                onDismissRequest = close,
                confirmButton = {
                    TextButton(close, null, false, null, null, null, null, null, null, done, composer, 805306368, 510)
                },
                title = { rememberComposableLambda(-1092748521, true, ScreenTextLambda(7), composer, 54).invoke(composer, 6) },
                text = {
                    rememberComposableLambda(-1092560326, true, ScreenContent(qualityLabel, app, location), composer, 54).invoke(composer, 6)
                },
            )
        }
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    // Restarting passes MainScreenLambda with the same six arguments and the original $changed.
    composer.endRestartGroup()?.updateScope(
        MainScreenLambda(app, activity, cameraGranted, onRequestPermissions, onOptions, onRecent, `$changed`) as (Composer, Int) -> Unit,
    )
}

/** A pill: a clickable rounded surface holding one row ("$this$CameraPill" of CameraPill, ZoomPillContent). */
@Suppress("FunctionName")
private fun CameraPill(onClick: () -> Unit, content: ComposableLambda, composer: Composer) {
    // Has no restart group of its own; it draws directly into the caller's composer, with a circle
    // shape and the caller's click handler.
    Surface(onClick, null, false, CircleShape, Color(0x99000000), Color.White, Dp(0f), Dp(0f), null, null,
        { c: Composer, _: Int ->
            Row(Modifier.padding(Dp(12f), Dp(8f)), Arrangement.spacedBy(Dp(6f)), Alignment.CenterVertically) {
                // RowScopeInstance is passed as the receiver, so pill content can use row
                // modifiers such as weight.
                content.invoke(RowScopeInstance, c, 6)
            }
        }, composer, 0, 0, 998)
}
