/*
 * Builds the two settings screens and the small rows they are made of. Each screen collects app
 * state flows as Compose state, remembers any form state itself, and hands both to a content
 * lambda drawn under the shared top bar. The alias functions forward all arguments, `$changed`
 * included, to a single implementation, so editing that implementation changes every alias. Each
 * composable ends by registering a restart lambda that re-invokes it with `$changed or 1`.
 */
@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.evidence.StampOptions
import com.lanlalor.bearing.BearingApplication

/** The options screen (route "options"): top bar + the settings column (`RecordsContent` 1). */
@Suppress("FunctionName")
fun CaptureOptionsScreen(
    app: BearingApplication,
    onBack: () -> Unit,
    onZones: () -> Unit,
    onAbout: () -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
) {
    val composer = `$composer`.startRestartGroup(-1093151271)
    // RecordsContent 1 takes its options state as a MutableState; collectAsState's state is one (produceState).
    @Suppress("UNCHECKED_CAST")
    val options = collectAsState(app.optionsState, null, composer, 0, 1) as MutableState<StampOptions>
    // The content lambda is remembered under a fixed key, so its identity stays the same across
    // recompositions.
    RecordComponents.ScreenTopBar(
        "Capture options",
        onBack,
        null,
        rememberComposableLambda(-1262473585, true, RecordsContent(onAbout, app, options, onZones), composer, 54),
        composer,
        6,
    )
    composer.endRestartGroup()?.updateScope { c, _ -> CaptureOptionsScreen(app, onBack, onZones, onAbout, c, `$changed` or 1) }
}

/** The muted-zones screen (route "zones"): top bar + the zone list and the add-zone form (`ZonesContent` 0). */
@Suppress("FunctionName")
fun MutedZonesScreen(app: BearingApplication, onBack: () -> Unit, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(1480912442)
    // The zone list and the GPS tracker's location are collected here and passed down, so
    // ZonesContent recomposes when either flow emits.
    val zones = collectAsState(app.zonesState, null, composer, 0, 1)
    val fix = collectAsState(app.locationProvider.gpsTracker.location, null, composer, 0, 1)
    // The form state lives at screen level, outside the content lambda. Latitude and longitude are
    // kept as raw text.
    val name = remember { mutableStateOf("") }
    val latitude = remember { mutableStateOf("") }
    val longitude = remember { mutableStateOf("") }
    // The radius starts at 150 and is kept in a float state.
    val radius = remember { mutableFloatStateOf(150f) }
    // null means there is no error message to show.
    val error = remember { mutableStateOf<String?>(null) }
    RecordComponents.ScreenTopBar(
        "Muted zones",
        onBack,
        null,
        rememberComposableLambda(
            -590246315,
            true,
            ZonesContent(zones, app, fix, name, latitude, longitude, radius, error, 0),
            composer,
            54,
        ),
        composer,
        6,
    )
    composer.endRestartGroup()?.updateScope { c, _ -> MutedZonesScreen(app, onBack, c, `$changed` or 1) }
}

/** A switch row: title, subtitle and a switch; the whole row toggles. */
@Suppress("FunctionName")
fun ToggleRow(title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-1871446370)
    // The whole row is the toggle target with the Switch role, so a tap anywhere calls onChange
    // with the opposite of checked.
    Row(Modifier.toggleable(checked, true, Role.Switch, onChange)) {
        Column(Modifier.weight(1f)) {
            Text(title)
            Text(subtitle)
        }
        // The switch has no change handler of its own, so it only shows checked; clicks are
        // handled by the row.
        Switch(checked, null, null, null, true, null, null, composer, 0, 0x7c)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> ToggleRow(title, subtitle, checked, onChange, c, `$changed` or 1) }
}

/** Same as [ToggleRow]. */
@Suppress("FunctionName")
fun SwitchRow(title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit, `$composer`: Composer, `$changed`: Int) =
    ToggleRow(title, subtitle, checked, onChange, `$composer`, `$changed`)

/** Same as [ToggleRow]. */
@Suppress("FunctionName")
fun SwitchSetting(title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit, `$composer`: Composer, `$changed`: Int) =
    ToggleRow(title, subtitle, checked, onChange, `$composer`, `$changed`)

/** A label over a row of choices (key, label); the choice whose key is [selectedKey] is selected. */
@Suppress("FunctionName")
fun SingleChoiceGroup(
    label: String,
    options: List<Pair<String, String>>,
    selectedKey: String,
    onSelect: (String) -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
) {
    val composer = `$composer`.startRestartGroup(1524137711)
    Column {
        Text(label)
        Row {
            // Keys are compared by value. If no key matches, no choice is marked, and duplicate
            // keys are all marked together.
            for ((key, text) in options) {
                // Every tap calls onSelect, even on the choice already selected: with options [(a,
                // A), (b, B)] and selectedKey b, tapping B still calls onSelect(b).
                Row(Modifier.selectable(key == selectedKey, true, Role.RadioButton) { onSelect(key) }) {
                    Text(text)
                }
            }
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> SingleChoiceGroup(label, options, selectedKey, onSelect, c, `$changed` or 1) }
}

/** Same as [SingleChoiceGroup]. */
@Suppress("FunctionName")
fun ChoiceSetting(
    label: String,
    options: List<Pair<String, String>>,
    selectedKey: String,
    onSelect: (String) -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
) = SingleChoiceGroup(label, options, selectedKey, onSelect, `$composer`, `$changed`)

/** Same as [SingleChoiceGroup]. */
@Suppress("FunctionName")
fun ChoiceField(
    label: String,
    options: List<Pair<String, String>>,
    selectedKey: String,
    onSelect: (String) -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
) = SingleChoiceGroup(label, options, selectedKey, onSelect, `$composer`, `$changed`)

/** A link row: a text button with the label. */
@Suppress("FunctionName")
fun SettingsLink(label: String, onClick: () -> Unit, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-733259316)
    // The label is plain text inside the button, and the click goes straight to onClick.
    TextButton(onClick) {
        Text(label)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> SettingsLink(label, onClick, c, `$changed` or 1) }
}
