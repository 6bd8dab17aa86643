/*
 * Builds the app's top-level screen as a two-argument composable lambda. It first remembers the
 * saveable UI state (setup flag, tab index, screen name, selected record id, sharing flag,
 * verify-link text and a long timestamp value) and collects the record list and the message text
 * from the application. Next it registers the SystemBarsEffect, session-reset, message, permission
 * and back-key effects, always in the same order, because Compose pairs each remembered value with
 * its call position. Finally it draws one screen: the welcome page until setup is done, then a
 * selected record, then a named screen, and otherwise the tabbed scaffold.
 */
package app.ui;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreen implements Function2 {
    /**
     * Supplies the records flow and the message flow read below. It is also handed to every child
     * screen and effect.
     */
    public final BearingApplication application;
    /**
     * May be null. A non-null link seeds the tab state with 2 and the verify-link text with this
     * string; null gives tab 0 and an empty string.
     */
    public final String link;
    public final MainActivity activity;
    public final boolean darkTheme;
    /**
     * Used as a key of the session-reset LaunchedEffect, so a new value cancels and restarts
     * StateResetTask.
     */
    public final long sessionId;
    public final boolean backToCapture;

    public MainScreen(BearingApplication application, String link, MainActivity activity, boolean darkTheme, long sessionId, boolean backToCapture) {
        this.application = application;
        this.link = link;
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.sessionId = sessionId;
        this.backToCapture = backToCapture;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldCompose is driven by bit 0 and by whether bits 0–1 equal 2. For example, changed =
        // 2 gives (2 & 3) == 2, so the second argument is false. When shouldCompose is false, only
        // composer.skipToGroupEnd() runs.
        boolean shouldCompose = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldCompose) {
            // Each rememberSaveable below gets an empty inputs array. Its state is therefore
            // created once and restored from saved instance state after the activity is recreated;
            // the remembered factory is only called when no saved value exists.
            Object[] setupInputs = new Object[0];
            BearingApplication application = this.application;
            boolean applicationChanged = composer.changedInstance(application);
            Object cachedSetup = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // changedInstance compares by identity. A different application object rebuilds the
            // factory; otherwise the cached one is reused on every recomposition.
            if (applicationChanged || cachedSetup == empty) {
                cachedSetup = new ServiceFactory(application, 0);
                composer.updateRememberedValue(cachedSetup);
            }
            MutableState setupDoneState = (MutableState) RememberSaveableKt.rememberSaveable(setupInputs, null, null, (Function0) cachedSetup, composer, 0, 6);
            Object[] tabInputs = new Object[0];
            String link = this.link;
            boolean linkChanged = composer.changed(link);
            Object cachedTab = composer.rememberedValue();
            if (linkChanged || cachedTab == empty) {
                // StateFactory mode 0 seeds tabState with 2 when link is non-null and with 0
                // otherwise.
                cachedTab = new StateFactory(link, 0);
                composer.updateRememberedValue(cachedTab);
            }
            MutableIntState tabState = (MutableIntState) RememberSaveableKt.rememberSaveable(tabInputs, null, null, (Function0) cachedTab, composer, 0, 6);
            Object[] screenInputs = new Object[0];
            Object cachedScreen = composer.rememberedValue();
            // The screen, selected-id, sharing and timestamp factories check no inputs, so each is
            // created once and then always reused.
            if (cachedScreen == empty) {
                cachedScreen = new InitialStateFactory(9);
                composer.updateRememberedValue(cachedScreen);
            }
            // Holds the screen name as a String, compared further down with "main", "options",
            // "zones", "about" and "recent".
            MutableState screenState = (MutableState) RememberSaveableKt.rememberSaveable(screenInputs, null, null, (Function0) cachedScreen, composer, 48, 6);
            Object[] selectedInputs = new Object[0];
            Object cachedSelected = composer.rememberedValue();
            if (cachedSelected == empty) {
                cachedSelected = new InitialStateFactory(10);
                composer.updateRememberedValue(cachedSelected);
            }
            // Holds the id compared with each record's recordId(). A null or unknown id means no
            // record is selected.
            MutableState selectedIdState = (MutableState) RememberSaveableKt.rememberSaveable(selectedInputs, null, null, (Function0) cachedSelected, composer, 48, 6);
            Object[] sharingInputs = new Object[0];
            Object cachedSharing = composer.rememberedValue();
            if (cachedSharing == empty) {
                cachedSharing = new InitialStateFactory(11);
                composer.updateRememberedValue(cachedSharing);
            }
            // Read as a Boolean. While a record is selected, it chooses between the share screen
            // and the detail screen.
            MutableState sharingState = (MutableState) RememberSaveableKt.rememberSaveable(sharingInputs, null, null, (Function0) cachedSharing, composer, 48, 6);
            Object[] verifyLinkInputs = new Object[0];
            // link is checked again because the verify link slot is separate from the tab slot. A
            // new link rebuilds both factories.
            boolean linkChangedAgain = composer.changed(link);
            Object cachedVerifyLink = composer.rememberedValue();
            if (linkChangedAgain || cachedVerifyLink == empty) {
                cachedVerifyLink = new StateFactory(link, 1);
                composer.updateRememberedValue(cachedVerifyLink);
            }
            MutableState verifyLinkState = (MutableState) RememberSaveableKt.rememberSaveable(verifyLinkInputs, null, null, (Function0) cachedVerifyLink, composer, 0, 6);
            Object[] timestampInputs = new Object[0];
            Object cachedTimestamp = composer.rememberedValue();
            if (cachedTimestamp == empty) {
                cachedTimestamp = new InitialStateFactory(12);
                composer.updateRememberedValue(cachedTimestamp);
            }
            MutableLongState timestampState = (MutableLongState) RememberSaveableKt.rememberSaveable(timestampInputs, null, null, (Function0) cachedTimestamp, composer, 48, 6);
            // collectAsState subscribes this composition to the repository's records, so a new
            // list reruns the lookup below. The list value must be non-null.
            State recordsState = SnapshotStateKt.collectAsState(application.getRepository().records, null, composer, 0, 1);
            // Look up the record whose id is currently selected.
            Iterator iterator = ((List) recordsState.getValue()).iterator();
            Object candidate;
            // Stops at the first record whose id equals the selected id, so with duplicate ids the
            // earliest one wins. An empty list or no match leaves candidate null. equals is called
            // on recordId(), so every record's id must be non-null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((app.evidence.Record) candidate).recordId().equals((String) selectedIdState.getValue()));
            app.evidence.Record selectedRecord = (app.evidence.Record) candidate;
            // The effect is rebuilt when setupDoneState, screenState, tabState, selectedRecord,
            // activity or darkTheme changes. This keeps the captured values current.
            boolean effectChanged = composer.changed(setupDoneState) | composer.changed(screenState) | composer.changed(tabState) | composer.changedInstance(selectedRecord);
            MainActivity activity = this.activity;
            boolean effectChanged2 = effectChanged | composer.changedInstance(activity);
            boolean darkTheme = this.darkTheme;
            boolean effectChanged3 = effectChanged2 | composer.changed(darkTheme);
            Object cachedEffect = composer.rememberedValue();
            if (effectChanged3 || cachedEffect == empty) {
                cachedEffect = new SystemBarsEffect(selectedRecord, activity, darkTheme, setupDoneState, screenState, tabState);
                composer.updateRememberedValue(cachedEffect);
            }
            // SideEffect runs after each successful composition, so the captured states are
            // applied once the frame's composition is committed.
            EffectsKt.SideEffect((Function0) cachedEffect, composer, 0);
            State messageState = SnapshotStateKt.collectAsState(application.messageState, null, composer, 0, 1);
            Object cachedSnackbar = composer.rememberedValue();
            if (cachedSnackbar == empty) {
                // Remembered without keys, so one SnackbarHostState instance is kept for the life
                // of this composition. It is shared by MessageEffect and SnackbarHostContent.
                cachedSnackbar = new SnackbarHostState();
                composer.updateRememberedValue(cachedSnackbar);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) cachedSnackbar;
            Object cachedRecheck = composer.rememberedValue();
            if (cachedRecheck == empty) {
                // A counter whose only job is to trigger a new permission check. Its starting
                // value 0 has no other meaning.
                cachedRecheck = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(cachedRecheck);
            }
            MutableIntState recheckCount = (MutableIntState) cachedRecheck;
            ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
            boolean applicationChanged2 = composer.changedInstance(application);
            Object cachedCallback = composer.rememberedValue();
            if (applicationChanged2 || cachedCallback == empty) {
                cachedCallback = new PermissionResultCallback(application, recheckCount);
                composer.updateRememberedValue(cachedCallback);
            }
            // The launcher asks for several permissions at once. Its result goes to
            // PermissionResultCallback, which also receives recheckCount.
            ManagedActivityResultLauncher permissionRequester = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) cachedCallback, composer, 0);
            Object cachedObserver = composer.rememberedValue();
            if (cachedObserver == empty) {
                cachedObserver = new PermissionRecheckEffect(recheckCount);
                composer.updateRememberedValue(cachedObserver);
            }
            // LifecycleResumeEffect runs its block on every ON_RESUME of the lifecycle owner, for
            // example when the user comes back from the system permission dialog.
            LifecycleEffectKt.LifecycleResumeEffect(null, null, (Function1) cachedObserver, composer, 390, 2);
            // The read is what matters here. It makes this composition depend on recheckCount,
            // which PermissionResultCallback and PermissionRecheckEffect both receive, so a
            // changed count reruns composition and repeats the camera check on the next line.
            recheckCount.getIntValue();
            // 0 is PackageManager.PERMISSION_GRANTED, so cameraGranted is true only when the
            // camera permission has been granted.
            boolean cameraGranted = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0;
            long sessionId = this.sessionId;
            // sessionId and link are passed together with the effect to LaunchedEffect.
            Long sessionKey = sessionId;
            // StateResetTask is rebuilt whenever sessionId, link, backToCapture or any of the
            // session states it writes to changes.
            boolean sessionChanged = composer.changed(sessionId) | composer.changed(timestampState) | composer.changed(link) | composer.changed(verifyLinkState) | composer.changed(tabState) | composer.changed(screenState) | composer.changed(selectedIdState) | composer.changed(sharingState);
            boolean backToCapture = this.backToCapture;
            boolean sessionChanged2 = sessionChanged | composer.changed(backToCapture);
            Object cachedSession = composer.rememberedValue();
            if (sessionChanged2 || cachedSession == empty) {
                cachedSession = new StateResetTask(sessionId, link, backToCapture, timestampState, verifyLinkState, tabState, screenState, selectedIdState, sharingState, null);
                composer.updateRememberedValue(cachedSession);
            }
            // The effect restarts only when sessionKey or link changes. A newly built
            // StateResetTask does not by itself restart a run that is already in progress.
            EffectsKt.LaunchedEffect(sessionKey, link, (Function2) cachedSession, composer, 0);
            // message is read here, before the effect is built, and is passed alongside it to
            // LaunchedEffect.
            String message = (String) messageState.getValue();
            boolean messageChanged = composer.changed(messageState) | composer.changedInstance(application);
            Object cachedMessage = composer.rememberedValue();
            if (messageChanged || cachedMessage == empty) {
                cachedMessage = new MessageEffect(messageState, snackbarHostState, application, null);
                composer.updateRememberedValue(cachedMessage);
            }
            // Keyed on the message text, so the effect restarts (cancelling any run in progress)
            // each time the text changes. The same text arriving twice in a row does not restart
            // it.
            EffectsKt.LaunchedEffect(message, (Function2) cachedMessage, composer, 0);
            // True when the screen is not "main", a record is selected, or sharing is on. For
            // example, "main" with no selection and sharing off gives false.
            boolean handlesBack = !Intrinsics.areEqual((String) screenState.getValue(), "main") || selectedRecord != null || (Boolean) sharingState.getValue();
            boolean backChanged = composer.changed(sharingState) | composer.changedInstance(selectedRecord) | composer.changed(selectedIdState) | composer.changed(screenState);
            Object cachedBack = composer.rememberedValue();
            if (backChanged || cachedBack == empty) {
                cachedBack = new BearingTask(selectedRecord, sharingState, selectedIdState, screenState, 0);
                composer.updateRememberedValue(cachedBack);
            }
            // When handlesBack is false the handler is disabled, and back presses go to other
            // enabled handlers or to the activity's default behaviour.
            BackHandlerKt.BackHandler(handlesBack, (Function0) cachedBack, composer, 0, 0);
            if (!(Boolean) setupDoneState.getValue()) {
                // Each branch opens a replace group with its own key. This keeps the slots
                // remembered inside one branch from being reused by another branch when the chosen
                // screen changes.
                composer.startReplaceGroup(-137680978);
                boolean setupChanged = composer.changedInstance(application) | composer.changed(setupDoneState) | composer.changedInstance(permissionRequester);
                Object cachedContinue = composer.rememberedValue();
                if (setupChanged || cachedContinue == empty) {
                    cachedContinue = new WelcomeContinueAction(application, permissionRequester, setupDoneState);
                    composer.updateRememberedValue(cachedContinue);
                }
                RecordComponents.WelcomePage((Function0) cachedContinue, composer, 0);
                composer.endReplaceGroup();
                // Returns before the selected-record and named-screen checks, so nothing else is
                // drawn until setup is done.
                return unit;
            }
            // A selected record outranks any screen name. Sharing picks the share screen; otherwise the
            // details view is shown.
            if (selectedRecord != null) {
                // This outer group is closed by the second endReplaceGroup below. The inner group
                // key differs between the share branch and the detail branch.
                composer.startReplaceGroup(-137437535);
                if ((Boolean) sharingState.getValue()) {
                    composer.startReplaceGroup(2073777182);
                    boolean sharingChanged = composer.changed(sharingState);
                    Object cachedClose = composer.rememberedValue();
                    if (sharingChanged || cachedClose == empty) {
                        cachedClose = new StateSetter(sharingState, 11);
                        composer.updateRememberedValue(cachedClose);
                    }
                    Function0 onClose = (Function0) cachedClose;
                    ScreensKt.ShareRecordScreen(application, selectedRecord, onClose, composer, 72);
                } else {
                    composer.startReplaceGroup(2073778704);
                    boolean selectedChanged = composer.changed(selectedIdState);
                    Object cachedDeselect = composer.rememberedValue();
                    if (selectedChanged || cachedDeselect == empty) {
                        cachedDeselect = new StateSetter(selectedIdState, 12);
                        composer.updateRememberedValue(cachedDeselect);
                    }
                    Function0 onDeselect = (Function0) cachedDeselect;
                    boolean sharingChanged = composer.changed(sharingState);
                    Object cachedShare = composer.rememberedValue();
                    if (sharingChanged || cachedShare == empty) {
                        cachedShare = new StateSetter(sharingState, 13);
                        composer.updateRememberedValue(cachedShare);
                    }
                    Function0 onShare = (Function0) cachedShare;
                    ScreensKt.RecordDetailScreen(application, selectedRecord, onDeselect, onShare, composer, 72);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                return unit;
            }
            // areEqual tolerates null. A name that matches none of "options", "zones", "about" or
            // "recent", such as "main", reaches the tabbed scaffold at the end.
            if (Intrinsics.areEqual((String) screenState.getValue(), "options")) {
                composer.startReplaceGroup(2073781823);
                boolean screenChanged = composer.changed(screenState);
                Object cachedFirst = composer.rememberedValue();
                if (screenChanged || cachedFirst == empty) {
                    cachedFirst = new StateSetter(screenState, 14);
                    composer.updateRememberedValue(cachedFirst);
                }
                Function0 firstAction = (Function0) cachedFirst;
                boolean screenChanged2 = composer.changed(screenState);
                Object cachedSecond = composer.rememberedValue();
                if (screenChanged2 || cachedSecond == empty) {
                    cachedSecond = new StateSetter(screenState, 15);
                    composer.updateRememberedValue(cachedSecond);
                }
                Function0 secondAction = (Function0) cachedSecond;
                boolean screenChanged3 = composer.changed(screenState);
                Object cachedThird = composer.rememberedValue();
                if (screenChanged3 || cachedThird == empty) {
                    cachedThird = new StateSetter(screenState, 5);
                    composer.updateRememberedValue(cachedThird);
                }
                Function0 thirdAction = (Function0) cachedThird;
                ScreensKt.CaptureOptionsScreen(application, firstAction, secondAction, thirdAction, composer, 8);
                composer.endReplaceGroup();
                return unit;
            }
            if (Intrinsics.areEqual((String) screenState.getValue(), "zones")) {
                composer.startReplaceGroup(2073785242);
                boolean screenChanged = composer.changed(screenState);
                Object cachedZonesBack = composer.rememberedValue();
                if (screenChanged || cachedZonesBack == empty) {
                    cachedZonesBack = new StateSetter(screenState, 6);
                    composer.updateRememberedValue(cachedZonesBack);
                }
                Function0 onZonesBack = (Function0) cachedZonesBack;
                ScreensKt.MutedZonesScreen(application, onZonesBack, composer, 8);
                composer.endReplaceGroup();
                return unit;
            }
            if (Intrinsics.areEqual((String) screenState.getValue(), "about")) {
                composer.startReplaceGroup(2073787514);
                boolean screenChanged = composer.changed(screenState);
                Object cachedAboutBack = composer.rememberedValue();
                if (screenChanged || cachedAboutBack == empty) {
                    cachedAboutBack = new StateSetter(screenState, 7);
                    composer.updateRememberedValue(cachedAboutBack);
                }
                Function0 onAboutBack = (Function0) cachedAboutBack;
                ScreensKt.AboutScreen(application, onAboutBack, composer, 8);
                composer.endReplaceGroup();
                return unit;
            }
            if (Intrinsics.areEqual((String) screenState.getValue(), "recent")) {
                composer.startReplaceGroup(2073790110);
                boolean screenChanged = composer.changed(screenState);
                Object cachedRecentBack = composer.rememberedValue();
                if (screenChanged || cachedRecentBack == empty) {
                    cachedRecentBack = new StateSetter(screenState, 8);
                    composer.updateRememberedValue(cachedRecentBack);
                }
                // rememberComposableLambda keeps the body lambda's identity across recompositions.
                // RecordsContent receives selectedIdState and screenState, so the list can change
                // the selection and the screen.
                RecordComponents.ScreenTopBar("Recent records", (Function0) cachedRecentBack, null, ComposableLambdaKt.rememberComposableLambda(2093939155, true, new RecordsContent(application, selectedIdState, screenState, recordsState), composer, 54),
                        composer, 3078);
                composer.endReplaceGroup();
                return unit;
            }
            composer.startReplaceGroup(-136610517);
            long containerColor;
            // Tab 0 uses RecordComponents.darkBackground. Every other tab uses the background of the
            // current colour scheme.
            if (tabState.getIntValue() == 0) {
                composer.startReplaceGroup(2073802078);
                // An empty group is still opened here, so both branches leave the same kind of
                // group at this position.
                composer.endReplaceGroup();
                containerColor = RecordComponents.darkBackground;
            } else {
                composer.startReplaceGroup(2073803391);
                containerColor = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getBackground();
                composer.endReplaceGroup();
            }
            // The three composable slots wrap IndicatorContent, SnackbarHostContent and
            // MainContent. MainContent receives the cameraGranted value from this pass, so it sees
            // the latest permission check.
            ScaffoldKt.Scaffold(null, null, ComposableLambdaKt.rememberComposableLambda(-1332615316, true, new IndicatorContent(0, tabState), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(-1089078453, true, new SnackbarHostContent(snackbarHostState), composer, 54), null, 0, containerColor, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-330198686, true, new MainContent(application, selectedIdState, verifyLinkState, tabState, activity, cameraGranted, permissionRequester, screenState), composer, 54), composer, 805309824, 435);
            composer.endReplaceGroup();
            return unit;
        }
        // Reached when shouldExecute is false. skipToGroupEnd keeps the previous output and its
        // slots unchanged.
        composer.skipToGroupEnd();
        return unit;
    }
}
