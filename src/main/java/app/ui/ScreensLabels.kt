/*
 * Creates the app's fixed button labels, field labels and small content blocks once, as composable
 * lambda singletons that the screens pass straight into Material components. Every field starts
 * unset and gets its value from the single initializer block at the end. Each value pairs a key
 * with a content object whose index argument selects what it draws. ScreenButtonContent,
 * ButtonLabelContent and ScreenTextLambda each number their contents separately, so the same
 * number in two classes means two different contents. Some screens build these content objects
 * directly instead of reading a field here.
 */
@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.panels.ScreenTextLambda

// The fixed labels and texts the screens pass to buttons, text fields and dialogs (ComposableSingletons style):
// each field wraps one kind of ScreenButtonContent / ButtonLabelContent (RowScope or ColumnScope content) or
// ScreenTextLambda (no receiver). The comment gives what it draws.
//
// Java reads them as static fields (ScreensKt.X). @JvmField is not allowed in a multi-file class, so each is a
// lateinit var (its backing field is public) set once below; with -Xmultifile-parts-inherit (pom) the facade
// ScreensKt extends this part, so ScreensKt.X names the field.

/** Open Bearing */
lateinit var openBearingLabel: ComposableLambda

/** Share */
lateinit var shareButtonLabel: ComposableLambda

/** Export GPX */
lateinit var exportGpxLabel: ComposableLambda

/** Import and seal */
lateinit var importAndSealLabel: ComposableLambda

/** Cancel */
lateinit var cancelAddFieldsLabel: ComposableLambda

/** Done */
lateinit var errorDoneLabel: ComposableLambda

/** Custom fields, Name: Value */
lateinit var additionFieldsLabel: ComposableLambda

/** Close */
lateinit var closeEmailNoticeLabel: ComposableLambda

/** Copy a full link for offline sharing */
lateinit var copyFullLinkLabel: ComposableLambda

/** Delete links */
lateinit var deleteLinksLabel: ComposableLambda

/** Share photo only */
lateinit var sharePhotoOnlyLabel: ComposableLambda

/** Cancel */
lateinit var cancelExportLabel: ComposableLambda

/** Note */
lateinit var additionNoteLabel: ComposableLambda

/** Operator */
lateinit var additionOperatorLabel: ComposableLambda

/** Project */
lateinit var additionProjectLabel: ComposableLambda

/** Delete shared links */
lateinit var deleteSharedLinksLabel: ComposableLambda

/** Retry street map */
lateinit var retryStreetMapLabel: ComposableLambda

/** Cancel */
lateinit var cancelDeleteRecordLabel: ComposableLambda

/** Add signed fields */
lateinit var addSignedFieldsLabel: ComposableLambda

/** Open app settings */
lateinit var openAppSettingsLabel: ComposableLambda

/** Close */
lateinit var closeLicenseLabel: ComposableLambda

/** Cancel */
lateinit var cancelUnlockLabel: ComposableLambda

/** Delete record */
lateinit var deleteRecordButtonLabel: ComposableLambda

/** Share photo and link */
lateinit var sharePhotoAndLinkLabel: ComposableLambda

/** Cancel */
lateinit var cancelImportLabel: ComposableLambda

/** Custom fields, one Name: Value per line */
lateinit var customFieldsLabel: ComposableLambda

/** Back arrow icon */
lateinit var backArrowIcon: ComposableLambda

/** Done */
lateinit var doneLabel: ComposableLambda

/** Operator */
lateinit var operatorLabel: ComposableLambda

/** Project */
lateinit var projectLabel: ComposableLambda

/** Apply custom fields */
lateinit var applyCustomFieldsLabel: ComposableLambda

/** Record code */
lateinit var recordCodeLabel: ComposableLambda

/** Note */
lateinit var noteLabel: ComposableLambda

/** Version 1.1 / Build 15 panel */
lateinit var aboutCardContent: ComposableLambda

/** Add zone */
lateinit var addZoneButtonContent: ComposableLambda

/** Copy address */
lateinit var copyAddressLabel: ComposableLambda

/** About Bearing · Privacy and credits */
lateinit var aboutButtonLabel: ComposableLambda

/** Bearing check link */
lateinit var linkFieldLabel: ComposableLambda

/** Sign addition */
lateinit var signAdditionButtonLabel: ComposableLambda

/** Use my current position */
lateinit var locationButtonContent: ComposableLambda

/** Unlock and check */
lateinit var unlockAndCheckLabel: ComposableLambda

/** Muted zones */
lateinit var mutedZonesLabel: ComposableLambda

/** Outside services rows */
lateinit var outsideServicesContent: ComposableLambda

/** Share Capture Record PDF */
lateinit var shareRecordPdfLabel: ComposableLambda

/** Check link */
lateinit var checkLinkLabel: ComposableLambda

/** Delete */
lateinit var deleteRecordConfirmLabel: ComposableLambda

/** Share evidence package */
lateinit var shareEvidencePackageLabel: ComposableLambda

/** Paste */
lateinit var pasteLabel: ComposableLambda

/** Centre latitude */
lateinit var zoneLatitudeLabel: ComposableLambda

/** Name */
lateinit var zoneNameLabel: ComposableLambda

/** Centre longitude */
lateinit var zoneLongitudeLabel: ComposableLambda

/**
 * Only the side effect matters: the run block executes once, while this part's top-level
 * properties are initialised, and assigns every lateinit field above. Reading a field before that
 * would throw UninitializedPropertyAccessException.
 */
@Suppress("unused")
private val labelsInit: Unit = run {
    // Each call takes a key, a tracked flag (true for every label here) and the content object. No
    // assignment reads another field, so the order below need not match the declarations.
    openBearingLabel = composableLambdaInstance(2056610306, true, ScreenButtonContent(5))
    shareButtonLabel = composableLambdaInstance(1105211150, true, ScreenButtonContent(14))
    exportGpxLabel = composableLambdaInstance(-2088863783, true, ScreenButtonContent(26))
    importAndSealLabel = composableLambdaInstance(1475887678, true, ScreenButtonContent(12))
    // This is the same content as the dismiss button of RecordList's add-fields dialog, which
    // builds ScreenButtonContent(27) itself rather than reading this field.
    cancelAddFieldsLabel = composableLambdaInstance(1697853116, true, ScreenButtonContent(27))
    errorDoneLabel = composableLambdaInstance(-176265659, true, ScreenButtonContent(11))
    // This is the first receiver-less text in the block. ScreenTextLambda objects are invoked
    // without a scope, unlike the button contents around them.
    additionFieldsLabel = composableLambdaInstance(-571549805, true, ScreenTextLambda(21))
    closeEmailNoticeLabel = composableLambdaInstance(1818952528, true, ScreenButtonContent(2))
    // The ButtonLabelContent indices used in this block lie between 3 and 17. RecordMapView builds
    // indices 0 to 2 itself for its attribution buttons.
    copyFullLinkLabel = composableLambdaInstance(-946088813, true, ButtonLabelContent(5))
    deleteLinksLabel = composableLambdaInstance(-1409086335, true, ButtonLabelContent(10))
    sharePhotoOnlyLabel = composableLambdaInstance(2135983574, true, ButtonLabelContent(9))
    // ButtonLabelContent(11) is also built directly as the confirm button of RecordList's export
    // dialog.
    cancelExportLabel = composableLambdaInstance(196251728, true, ButtonLabelContent(11))
    additionNoteLabel = composableLambdaInstance(-1195279393, true, ScreenTextLambda(20))
    additionOperatorLabel = composableLambdaInstance(-1197112769, true, ScreenTextLambda(19))
    additionProjectLabel = composableLambdaInstance(-1127248667, true, ScreenTextLambda(18))
    deleteSharedLinksLabel = composableLambdaInstance(-638550339, true, ButtonLabelContent(6))
    retryStreetMapLabel = composableLambdaInstance(-569592575, true, ButtonLabelContent(3))
    // This is one of several Cancel labels. Each uses its own class and index, so changing one
    // leaves the others as they are.
    cancelDeleteRecordLabel = composableLambdaInstance(467395298, true, ScreenButtonContent(18))
    addSignedFieldsLabel = composableLambdaInstance(1968579156, true, ScreenButtonContent(15))
    openAppSettingsLabel = composableLambdaInstance(1284128798, true, ScreenButtonContent(7))
    closeLicenseLabel = composableLambdaInstance(1843251224, true, ScreenButtonContent(3))
    cancelUnlockLabel = composableLambdaInstance(921926150, true, ButtonLabelContent(16))
    deleteRecordButtonLabel = composableLambdaInstance(288266432, true, ScreenButtonContent(16))
    sharePhotoAndLinkLabel = composableLambdaInstance(1282650754, true, ButtonLabelContent(4))
    cancelImportLabel = composableLambdaInstance(1527954030, true, ScreenButtonContent(13))
    customFieldsLabel = composableLambdaInstance(135599392, true, ScreenTextLambda(15))
    // backArrowIcon draws an icon rather than text, yet it uses the same receiver-less
    // ScreenTextLambda class as the text labels.
    backArrowIcon = composableLambdaInstance(-1897030967, true, ScreenTextLambda(4))
    // doneLabel and errorDoneLabel both read Done but come from different classes
    // (ButtonLabelContent 17 and ScreenButtonContent 11).
    doneLabel = composableLambdaInstance(919725194, true, ButtonLabelContent(17))
    operatorLabel = composableLambdaInstance(-664105665, true, ScreenTextLambda(13))
    projectLabel = composableLambdaInstance(1002651814, true, ScreenTextLambda(12))
    // ScreenButtonContent 24 and 25 are RecordList's Select all and Add fields buttons. RecordList
    // builds them itself, and they have no field in this block.
    applyCustomFieldsLabel = composableLambdaInstance(1805007070, true, ScreenButtonContent(22))
    recordCodeLabel = composableLambdaInstance(-1126708409, true, ScreenTextLambda(28))
    noteLabel = composableLambdaInstance(-633503349, true, ScreenTextLambda(14))
    // ScreenTextLambda(1) is distinct from ScreenButtonContent(1), which is copyAddressLabel.
    aboutCardContent = composableLambdaInstance(214567458, true, ScreenTextLambda(1))
    addZoneButtonContent = composableLambdaInstance(941043160, true, ScreenButtonContent(21))
    copyAddressLabel = composableLambdaInstance(1457200396, true, ScreenButtonContent(1))
    aboutButtonLabel = composableLambdaInstance(-561439291, true, ScreenButtonContent(23))
    linkFieldLabel = composableLambdaInstance(383924214, true, ScreenTextLambda(26))
    signAdditionButtonLabel = composableLambdaInstance(-1640871121, true, ScreenButtonContent(28))
    locationButtonContent = composableLambdaInstance(-2062314457, true, ScreenButtonContent(20))
    unlockAndCheckLabel = composableLambdaInstance(-441283807, true, ButtonLabelContent(15))
    mutedZonesLabel = composableLambdaInstance(54848844, true, ScreenButtonContent(19))
    outsideServicesContent = composableLambdaInstance(1485227738, true, ScreenButtonContent(0))
    shareRecordPdfLabel = composableLambdaInstance(-826838475, true, ButtonLabelContent(7))
    checkLinkLabel = composableLambdaInstance(-1705262751, true, ButtonLabelContent(13))
    deleteRecordConfirmLabel = composableLambdaInstance(-1576961531, true, ScreenButtonContent(17))
    shareEvidencePackageLabel = composableLambdaInstance(1769495186, true, ButtonLabelContent(8))
    pasteLabel = composableLambdaInstance(1033169350, true, ButtonLabelContent(12))
    // The zone form's three field labels are ScreenTextLambda 10, 16 and 11. RecordList's
    // add-fields title uses ScreenTextLambda(22), which has no field here.
    zoneLatitudeLabel = composableLambdaInstance(-636831873, true, ScreenTextLambda(10))
    zoneNameLabel = composableLambdaInstance(-258673375, true, ScreenTextLambda(16))
    zoneLongitudeLabel = composableLambdaInstance(1755824624, true, ScreenTextLambda(11))
}
