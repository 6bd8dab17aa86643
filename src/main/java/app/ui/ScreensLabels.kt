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
lateinit var ActionIconContent: ComposableLambda

/** Share */
lateinit var ActionLabelContent: ComposableLambda

/** Export GPX */
lateinit var ActivityContent: ComposableLambda

/** Import and seal */
lateinit var CancelLabelContent: ComposableLambda

/** Cancel */
lateinit var CaptionContent: ComposableLambda

/** Done */
lateinit var ChecksumLabelContent: ComposableLambda

/** Custom fields, Name: Value */
lateinit var ChipLabelContent: ComposableLambda

/** Close */
lateinit var CloseIconContent: ComposableLambda

/** Copy a full link for offline sharing */
lateinit var CopyLinkLabel: ComposableLambda

/** Delete links */
lateinit var FieldHintContent: ComposableLambda

/** Share photo only */
lateinit var FieldIconContent: ComposableLambda

/** Cancel */
lateinit var FieldValueContent: ComposableLambda

/** Note */
lateinit var FilterChipContent: ComposableLambda

/** Operator */
lateinit var FilterIconContent: ComposableLambda

/** Project */
lateinit var FilterLabelContent: ComposableLambda

/** Delete shared links */
lateinit var FullLinkLabel: ComposableLambda

/** Retry street map */
lateinit var GridLabelContent: ComposableLambda

/** Cancel */
lateinit var HeaderContent: ComposableLambda

/** Add signed fields */
lateinit var HelperTextContent: ComposableLambda

/** Open app settings */
lateinit var IconButtonContent: ComposableLambda

/** Close */
lateinit var ListRowContent: ComposableLambda

/** Cancel */
lateinit var MenuDividerContent: ComposableLambda

/** Delete record */
lateinit var OpenLinkLabelContent: ComposableLambda

/** Share photo and link */
lateinit var ShareLinkLabel: ComposableLambda

/** Cancel */
lateinit var SubtitleContent: ComposableLambda

/** Custom fields, one Name: Value per line */
lateinit var SummaryContent: ComposableLambda

/** Back arrow icon */
lateinit var TextButtonContent: ComposableLambda

/** Done */
lateinit var TitleContent: ComposableLambda

/** Operator */
lateinit var ToggleLabelContent: ComposableLambda

/** Project */
lateinit var ToggleSubtitleContent: ComposableLambda

/** Apply custom fields */
lateinit var TrailLabelContent: ComposableLambda

/** Record code */
lateinit var VerifyIconContent: ComposableLambda

/** Note */
lateinit var WarningTextContent: ComposableLambda

/** Version 1.1 / Build 15 panel */
lateinit var aboutCardContent: ComposableLambda

/** Add zone */
lateinit var addZoneButtonContent: ComposableLambda

/** Copy address */
lateinit var contextButtonLabel: ComposableLambda

/** About Bearing · Privacy and credits */
lateinit var doneButtonContent: ComposableLambda

/** Bearing check link */
lateinit var linkFieldLabel: ComposableLambda

/** Sign addition */
lateinit var listButtonLabel: ComposableLambda

/** Use my current position */
lateinit var locationButtonContent: ComposableLambda

/** Unlock and check */
lateinit var menuButtonLabel: ComposableLambda

/** Muted zones */
lateinit var optionsButtonLabel: ComposableLambda

/** Outside services rows */
lateinit var outsideServicesContent: ComposableLambda

/** Share Capture Record PDF */
lateinit var primaryActionLabel: ComposableLambda

/** Check link */
lateinit var primaryButtonLabel: ComposableLambda

/** Delete */
lateinit var recordButtonLabel: ComposableLambda

/** Share evidence package */
lateinit var secondaryActionLabel: ComposableLambda

/** Paste */
lateinit var secondaryButtonLabel: ComposableLambda

/** Centre latitude */
lateinit var zoneLabelLabel: ComposableLambda

/** Name */
lateinit var zoneNameLabel: ComposableLambda

/** Centre longitude */
lateinit var zoneNoteLabel: ComposableLambda

@Suppress("unused")
private val labelsInit: Unit = run {
    ActionIconContent = composableLambdaInstance(2056610306, true, ScreenButtonContent(5))
    ActionLabelContent = composableLambdaInstance(1105211150, true, ScreenButtonContent(14))
    ActivityContent = composableLambdaInstance(-2088863783, true, ScreenButtonContent(26))
    CancelLabelContent = composableLambdaInstance(1475887678, true, ScreenButtonContent(12))
    CaptionContent = composableLambdaInstance(1697853116, true, ScreenButtonContent(27))
    ChecksumLabelContent = composableLambdaInstance(-176265659, true, ScreenButtonContent(11))
    ChipLabelContent = composableLambdaInstance(-571549805, true, ScreenTextLambda(21))
    CloseIconContent = composableLambdaInstance(1818952528, true, ScreenButtonContent(2))
    CopyLinkLabel = composableLambdaInstance(-946088813, true, ButtonLabelContent(5))
    FieldHintContent = composableLambdaInstance(-1409086335, true, ButtonLabelContent(10))
    FieldIconContent = composableLambdaInstance(2135983574, true, ButtonLabelContent(9))
    FieldValueContent = composableLambdaInstance(196251728, true, ButtonLabelContent(11))
    FilterChipContent = composableLambdaInstance(-1195279393, true, ScreenTextLambda(20))
    FilterIconContent = composableLambdaInstance(-1197112769, true, ScreenTextLambda(19))
    FilterLabelContent = composableLambdaInstance(-1127248667, true, ScreenTextLambda(18))
    FullLinkLabel = composableLambdaInstance(-638550339, true, ButtonLabelContent(6))
    GridLabelContent = composableLambdaInstance(-569592575, true, ButtonLabelContent(3))
    HeaderContent = composableLambdaInstance(467395298, true, ScreenButtonContent(18))
    HelperTextContent = composableLambdaInstance(1968579156, true, ScreenButtonContent(15))
    IconButtonContent = composableLambdaInstance(1284128798, true, ScreenButtonContent(7))
    ListRowContent = composableLambdaInstance(1843251224, true, ScreenButtonContent(3))
    MenuDividerContent = composableLambdaInstance(921926150, true, ButtonLabelContent(16))
    OpenLinkLabelContent = composableLambdaInstance(288266432, true, ScreenButtonContent(16))
    ShareLinkLabel = composableLambdaInstance(1282650754, true, ButtonLabelContent(4))
    SubtitleContent = composableLambdaInstance(1527954030, true, ScreenButtonContent(13))
    SummaryContent = composableLambdaInstance(135599392, true, ScreenTextLambda(15))
    TextButtonContent = composableLambdaInstance(-1897030967, true, ScreenTextLambda(4))
    TitleContent = composableLambdaInstance(919725194, true, ButtonLabelContent(17))
    ToggleLabelContent = composableLambdaInstance(-664105665, true, ScreenTextLambda(13))
    ToggleSubtitleContent = composableLambdaInstance(1002651814, true, ScreenTextLambda(12))
    TrailLabelContent = composableLambdaInstance(1805007070, true, ScreenButtonContent(22))
    VerifyIconContent = composableLambdaInstance(-1126708409, true, ScreenTextLambda(28))
    WarningTextContent = composableLambdaInstance(-633503349, true, ScreenTextLambda(14))
    aboutCardContent = composableLambdaInstance(214567458, true, ScreenTextLambda(1))
    addZoneButtonContent = composableLambdaInstance(941043160, true, ScreenButtonContent(21))
    contextButtonLabel = composableLambdaInstance(1457200396, true, ScreenButtonContent(1))
    doneButtonContent = composableLambdaInstance(-561439291, true, ScreenButtonContent(23))
    linkFieldLabel = composableLambdaInstance(383924214, true, ScreenTextLambda(26))
    listButtonLabel = composableLambdaInstance(-1640871121, true, ScreenButtonContent(28))
    locationButtonContent = composableLambdaInstance(-2062314457, true, ScreenButtonContent(20))
    menuButtonLabel = composableLambdaInstance(-441283807, true, ButtonLabelContent(15))
    optionsButtonLabel = composableLambdaInstance(54848844, true, ScreenButtonContent(19))
    outsideServicesContent = composableLambdaInstance(1485227738, true, ScreenButtonContent(0))
    primaryActionLabel = composableLambdaInstance(-826838475, true, ButtonLabelContent(7))
    primaryButtonLabel = composableLambdaInstance(-1705262751, true, ButtonLabelContent(13))
    recordButtonLabel = composableLambdaInstance(-1576961531, true, ScreenButtonContent(17))
    secondaryActionLabel = composableLambdaInstance(1769495186, true, ButtonLabelContent(8))
    secondaryButtonLabel = composableLambdaInstance(1033169350, true, ButtonLabelContent(12))
    zoneLabelLabel = composableLambdaInstance(-636831873, true, ScreenTextLambda(10))
    zoneNameLabel = composableLambdaInstance(-258673375, true, ScreenTextLambda(16))
    zoneNoteLabel = composableLambdaInstance(1755824624, true, ScreenTextLambda(11))
}
