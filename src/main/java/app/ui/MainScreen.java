package app.ui;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import java.util.Iterator;
import java.util.List;

import y1.m4_2;

/**
 * Root content for the main screen. It shows exactly one screen, chosen in this order: setup,
 * selected record, the named screens, then the tabbed main layout.
 */
public final class MainScreen implements g7.e_2 {
    public final BearingApplication application;
    public final String recordName;
    public final MainActivity activity;
    public final boolean showHints;
    public final long sessionId;
    public final boolean isPreview;

    public MainScreen(BearingApplication application, String recordName, MainActivity activity, boolean showHints, long sessionId, boolean isPreview) {
        this.application = application;
        this.recordName = recordName;
        this.activity = activity;
        this.showHints = showHints;
        this.sessionId = sessionId;
        this.isPreview = isPreview;
    }

    /**
     * changed is read only for its low bits. Each cached object below is rebuilt when its listed
     * inputs changed or when its slot still holds the empty marker, and is reused otherwise.
     */
    @Override
    public final Object j(Object o1, Object o2) {
        b2.u_2 composer = (b2.u_2) o1;
        int changed = (Integer) o2;
        // shouldCompose is driven by bit 0 and by whether bits 0–1 equal 2. For example, changed =
        // 2 gives (2 & 3) == 2, so the second argument is false. When shouldCompose is false, only
        // composer.U() runs.
        boolean shouldCompose = composer.R(changed & 1, (changed & 3) != 2);
        t6.x_2 unit = t6.x_2.a;
        if (shouldCompose) {
            Object[] setupInputs = new Object[0];
            BearingApplication application = this.application;
            boolean applicationChanged = composer.h(application);
            Object cachedSetup = composer.O();
            b2.d1_2 empty = b2.n_2.a;
            // Only a new application or a first pass creates a new ServiceFactory. Otherwise the
            // same factory, and so the same setupDoneState, carries over between passes.
            if (applicationChanged || cachedSetup == empty) {
                cachedSetup = new ServiceFactory(application, 0);
                composer.j0(cachedSetup);
            }
            b2.i1_2 setupDoneState = (b2.i1_2) k2.k_2.b(setupInputs, (g7.a_2) cachedSetup, composer, 0);
            Object[] tabInputs = new Object[0];
            String recordName = this.recordName;
            boolean nameChanged = composer.f(recordName);
            Object cachedTab = composer.O();
            if (nameChanged || cachedTab == empty) {
                // StateFactory mode 0 seeds tabState with 2 when recordName is non-null and with 0
                // otherwise.
                cachedTab = new StateFactory(recordName, 0);
                composer.j0(cachedTab);
            }
            b2.o1_2 tabState = (b2.o1_2) k2.k_2.b(tabInputs, (g7.a_2) cachedTab, composer, 0);
            Object[] screenInputs = new Object[0];
            Object cachedScreen = composer.O();
            // The screen, selected-id, editing and timestamp factories check no inputs, so each is
            // created once and then always reused.
            if (cachedScreen == empty) {
                cachedScreen = new b2.g0_2(9);
                composer.j0(cachedScreen);
            }
            b2.i1_2 screenState = (b2.i1_2) k2.k_2.b(screenInputs, (g7.a_2) cachedScreen, composer, 48);
            Object[] selectedInputs = new Object[0];
            Object cachedSelected = composer.O();
            if (cachedSelected == empty) {
                cachedSelected = new b2.g0_2(10);
                composer.j0(cachedSelected);
            }
            b2.i1_2 selectedIdState = (b2.i1_2) k2.k_2.b(selectedInputs, (g7.a_2) cachedSelected, composer, 48);
            Object[] editingInputs = new Object[0];
            Object cachedEditing = composer.O();
            if (cachedEditing == empty) {
                cachedEditing = new b2.g0_2(11);
                composer.j0(cachedEditing);
            }
            b2.i1_2 editingState = (b2.i1_2) k2.k_2.b(editingInputs, (g7.a_2) cachedEditing, composer, 48);
            Object[] nameInputs = new Object[0];
            // recordName is checked again because the name slot is separate from the tab slot. A
            // new name rebuilds both factories.
            boolean nameChangedAgain = composer.f(recordName);
            Object cachedName = composer.O();
            if (nameChangedAgain || cachedName == empty) {
                cachedName = new StateFactory(recordName, 1);
                composer.j0(cachedName);
            }
            b2.i1_2 nameState = (b2.i1_2) k2.k_2.b(nameInputs, (g7.a_2) cachedName, composer, 0);
            Object[] timestampInputs = new Object[0];
            Object cachedTimestamp = composer.O();
            if (cachedTimestamp == empty) {
                cachedTimestamp = new b2.g0_2(12);
                composer.j0(cachedTimestamp);
            }
            b2.p1_2 timestampState = (b2.p1_2) k2.k_2.b(timestampInputs, (g7.a_2) cachedTimestamp, composer, 48);
            b2.i1_2 recordsState = b2.b_2.k(application.getRepository().records, composer);
            // Look up the record whose id is currently selected.
            Iterator iterator = ((List) recordsState.getValue()).iterator();
            Object candidate;
            // Stops at the first record whose id equals the selected id, so with duplicate ids the
            // earliest one wins. An empty list or no match leaves candidate null. equals is called
            // on getId(), so every record's id must be non-null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((app.evidence.Record) candidate).getId().equals((String) selectedIdState.getValue()));
            app.evidence.Record selectedRecord = (app.evidence.Record) candidate;
            // The effect is rebuilt when setupDoneState, screenState, tabState, selectedRecord,
            // activity or showHints changes. This keeps the captured values current.
            boolean effectChanged = composer.f(setupDoneState) | composer.f(screenState) | composer.f(tabState) | composer.h(selectedRecord);
            MainActivity activity = this.activity;
            boolean effectChanged2 = effectChanged | composer.h(activity);
            boolean showHints = this.showHints;
            boolean effectChanged3 = effectChanged2 | composer.g(showHints);
            Object cachedEffect = composer.O();
            if (effectChanged3 || cachedEffect == empty) {
                cachedEffect = new SystemBarsEffect(selectedRecord, activity, showHints, setupDoneState, screenState, tabState);
                composer.j0(cachedEffect);
            }
            b2.b_2.h((g7.a_2) cachedEffect, composer);
            b2.i1_2 messageState = b2.b_2.k(application.statusMessage, composer);
            Object cachedSnackbar = composer.O();
            if (cachedSnackbar == empty) {
                cachedSnackbar = new m4_2();
                composer.j0(cachedSnackbar);
            }
            m4_2 snackbarHostState = (m4_2) cachedSnackbar;
            Object cachedProgress = composer.O();
            if (cachedProgress == empty) {
                cachedProgress = new b2.o1_2(0);
                composer.j0(cachedProgress);
            }
            b2.o1_2 progressState = (b2.o1_2) cachedProgress;
            f.a_2 contract = new f.a_2(2);
            boolean applicationChanged2 = composer.h(application);
            Object cachedCallback = composer.O();
            if (applicationChanged2 || cachedCallback == empty) {
                cachedCallback = new b2.f2_2(4, application, progressState);
                composer.j0(cachedCallback);
            }
            c.m_2 permissionRequester = b0.o_2.G(contract, (g7.c_2) cachedCallback, composer, 0);
            Object cachedObserver = composer.O();
            if (cachedObserver == empty) {
                cachedObserver = new a4.e_2(6, progressState);
                composer.j0(cachedObserver);
            }
            r8.k_2.d(null, (g7.c_2) cachedObserver, composer, 390);
            progressState.g();
            // cameraGranted is true only when the check returns exactly 0. It is re-read on every
            // pass, not cached.
            boolean cameraGranted = j7.a_2.f(activity, "android.permission.CAMERA") == 0;
            long sessionId = this.sessionId;
            // sessionId and recordName are passed together with the effect to b2.b_2.g.
            Long sessionKey = sessionId;
            // SessionEffect is rebuilt whenever sessionId, recordName, isPreview or any of the
            // session states it writes to changes.
            boolean sessionChanged = composer.e(sessionId) | composer.f(timestampState) | composer.f(recordName) | composer.f(nameState) | composer.f(tabState) | composer.f(screenState) | composer.f(selectedIdState) | composer.f(editingState);
            boolean isPreview = this.isPreview;
            boolean sessionChanged2 = sessionChanged | composer.g(isPreview);
            Object cachedSession = composer.O();
            if (sessionChanged2 || cachedSession == empty) {
                cachedSession = new SessionEffect(sessionId, recordName, isPreview, timestampState, nameState, tabState, screenState, selectedIdState, editingState, null);
                composer.j0(cachedSession);
            }
            b2.b_2.g(sessionKey, recordName, (g7.e_2) cachedSession, composer);
            // message is read here, before the effect is built, and is passed alongside it to
            // b2.b_2.f.
            String message = (String) messageState.getValue();
            boolean messageChanged = composer.f(messageState) | composer.h(application);
            Object cachedMessage = composer.O();
            if (messageChanged || cachedMessage == empty) {
                cachedMessage = new MessageEffect(messageState, snackbarHostState, application, null);
                composer.j0(cachedMessage);
            }
            b2.b_2.f(composer, (g7.e_2) cachedMessage, message);
            // True when the screen is not "main", a record is selected, or editing is on. For
            // example, "main" with no selection and editing off gives false.
            boolean handlesBack = !h7.j_2.a((String) screenState.getValue(), "main") || selectedRecord != null || (Boolean) editingState.getValue();
            boolean backChanged = composer.f(editingState) | composer.h(selectedRecord) | composer.f(selectedIdState) | composer.f(screenState);
            Object cachedBack = composer.O();
            if (backChanged || cachedBack == empty) {
                cachedBack = new BackAction(selectedRecord, editingState, selectedIdState, screenState, 0);
                composer.j0(cachedBack);
            }
            c0.g_2.B(handlesBack, (g7.a_2) cachedBack, composer, 0);
            // Setup is checked first, so no other screen shows until setupDoneState becomes true.
            if (!(Boolean) setupDoneState.getValue()) {
                composer.Z(-137680978);
                boolean setupChanged = composer.h(application) | composer.f(setupDoneState) | composer.h(permissionRequester);
                Object cachedContinue = composer.O();
                if (setupChanged || cachedContinue == empty) {
                    cachedContinue = new b2.o_2(application, permissionRequester, setupDoneState, 3);
                    composer.j0(cachedContinue);
                }
                CommonUi.SetupScreen((g7.a_2) cachedContinue, composer, 0);
                composer.p(false);
                return unit;
            }
            // A selected record outranks any screen name. Editing picks the editor; otherwise the
            // details view is shown.
            if (selectedRecord != null) {
                composer.Z(-137437535);
                if ((Boolean) editingState.getValue()) {
                    composer.Z(2073777182);
                    boolean editingChanged = composer.f(editingState);
                    Object cachedClose = composer.O();
                    if (editingChanged || cachedClose == empty) {
                        cachedClose = new StateAction(editingState, 11);
                        composer.j0(cachedClose);
                    }
                    g7.a_2 onClose = (g7.a_2) cachedClose;
                    Screens.RecordEditor(application, selectedRecord, onClose, composer, 72);
                } else {
                    composer.Z(2073778704);
                    boolean selectedChanged = composer.f(selectedIdState);
                    Object cachedDeselect = composer.O();
                    if (selectedChanged || cachedDeselect == empty) {
                        cachedDeselect = new StateAction(selectedIdState, 12);
                        composer.j0(cachedDeselect);
                    }
                    g7.a_2 onDeselect = (g7.a_2) cachedDeselect;
                    boolean editingChanged = composer.f(editingState);
                    Object cachedEdit = composer.O();
                    if (editingChanged || cachedEdit == empty) {
                        cachedEdit = new StateAction(editingState, 13);
                        composer.j0(cachedEdit);
                    }
                    g7.a_2 onEdit = (g7.a_2) cachedEdit;
                    Screens.RecordDetails(application, selectedRecord, onDeselect, onEdit, composer, 72);
                }
                // This branch opened two groups (the outer one and the editor-or-details one), so
                // it closes two before returning.
                composer.p(false);
                composer.p(false);
                return unit;
            }
            // Screen names must match exactly. Any other value, including "main", falls through to
            // the tabbed layout.
            if (h7.j_2.a((String) screenState.getValue(), "options")) {
                composer.Z(2073781823);
                boolean screenChanged = composer.f(screenState);
                Object cachedFirst = composer.O();
                if (screenChanged || cachedFirst == empty) {
                    cachedFirst = new StateAction(screenState, 14);
                    composer.j0(cachedFirst);
                }
                g7.a_2 firstAction = (g7.a_2) cachedFirst;
                boolean screenChanged2 = composer.f(screenState);
                Object cachedSecond = composer.O();
                if (screenChanged2 || cachedSecond == empty) {
                    cachedSecond = new StateAction(screenState, 15);
                    composer.j0(cachedSecond);
                }
                g7.a_2 secondAction = (g7.a_2) cachedSecond;
                boolean screenChanged3 = composer.f(screenState);
                Object cachedThird = composer.O();
                if (screenChanged3 || cachedThird == empty) {
                    cachedThird = new StateAction(screenState, 5);
                    composer.j0(cachedThird);
                }
                g7.a_2 thirdAction = (g7.a_2) cachedThird;
                Screens.OptionsScreen(application, firstAction, secondAction, thirdAction, composer, 8);
                composer.p(false);
                return unit;
            }
            if (h7.j_2.a((String) screenState.getValue(), "zones")) {
                composer.Z(2073785242);
                boolean screenChanged = composer.f(screenState);
                Object cachedZonesBack = composer.O();
                if (screenChanged || cachedZonesBack == empty) {
                    cachedZonesBack = new StateAction(screenState, 6);
                    composer.j0(cachedZonesBack);
                }
                g7.a_2 onZonesBack = (g7.a_2) cachedZonesBack;
                Screens.ZonesScreen(application, onZonesBack, composer, 8);
                composer.p(false);
                return unit;
            }
            if (h7.j_2.a((String) screenState.getValue(), "about")) {
                composer.Z(2073787514);
                boolean screenChanged = composer.f(screenState);
                Object cachedAboutBack = composer.O();
                if (screenChanged || cachedAboutBack == empty) {
                    cachedAboutBack = new StateAction(screenState, 7);
                    composer.j0(cachedAboutBack);
                }
                g7.a_2 onAboutBack = (g7.a_2) cachedAboutBack;
                Screens.AboutScreen(application, onAboutBack, composer, 8);
                composer.p(false);
                return unit;
            }
            if (h7.j_2.a((String) screenState.getValue(), "recent")) {
                composer.Z(2073790110);
                boolean screenChanged = composer.f(screenState);
                Object cachedRecentBack = composer.O();
                if (screenChanged || cachedRecentBack == empty) {
                    cachedRecentBack = new StateAction(screenState, 8);
                    composer.j0(cachedRecentBack);
                }
                CommonUi.ScreenScaffold("Recent records", (g7.a_2) cachedRecentBack, null, j2.i_2.d(2093939155, new RecentRecordsContent(application, selectedIdState, screenState, recordsState), composer),
                        composer, 3078);
                composer.p(false);
                return unit;
            }
            composer.Z(-136610517);
            long containerColor;
            // Tab 0 uses CommonUi.screenBackground. Every other tab uses field n from the value
            // composer.j returns.
            if (tabState.g() == 0) {
                composer.Z(2073802078);
                composer.p(false);
                containerColor = CommonUi.screenBackground;
            } else {
                composer.Z(2073803391);
                containerColor = ((y1.s0_2) composer.j(y1.u0_2.a)).n;
                composer.p(false);
            }
            y1.g3_2.a(null, null, j2.i_2.d(-1332615316, new BottomBarContent(0, tabState), composer),
                    j2.i_2.d(-1089078453, new b2.v_2(6, snackbarHostState), composer), null, 0, containerColor, 0L, null,
                    j2.i_2.d(-330198686, new MainContent(application, selectedIdState, nameState, tabState, activity, cameraGranted, permissionRequester, screenState), composer), composer, 805309824, 435);
            composer.p(false);
            return unit;
        }
        composer.U();
        return unit;
    }
}
