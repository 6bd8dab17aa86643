/*
 * Value holding the outcome of a check for display: title, explanation, two flags, a list of facts
 * and optional preview bytes. Three constructors fill it: one from explicit values, one driven by
 * a default mask, and one that fixes both flags.
 */
package app.sharing;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CheckResult {
    public final String title;
    public final String explanation;
    public final boolean success;
    public final boolean visual;
    public final List facts;
    public final byte[] preview;

    // Bits of mask mark defaulted arguments: success (4), visual (8), facts (0x10), preview (0x20); a flag not defaulted is true
    public CheckResult(final String title, final String explanation, final List facts, final byte[] preview, final int mask) {
        // Example: mask 0x30 gives an empty facts list and a null preview while success and visual
        // stay true; mask 4 gives success false and visual true.
        final List factList = (mask & 0x10) != 0 ? CollectionsKt.emptyList() : facts;
        final boolean success = (mask & 4) == 0;
        final boolean visual = (mask & 8) == 0;
        final byte[] previewBytes = (mask & 0x20) != 0 ? null : preview;
        this.title = title;
        this.explanation = explanation;
        this.success = success;
        this.visual = visual;
        this.facts = factList;
        this.preview = previewBytes;
    }

    /**
     * Stores every value as given; facts and preview are kept by reference.
     */
    public CheckResult(final String title, final String explanation, final boolean success, final boolean visual, final List facts, final byte[] preview) {
        this.title = title;
        this.explanation = explanation;
        this.success = success;
        this.visual = visual;
        this.facts = facts;
        this.preview = preview;
    }

    // Kotlin-style call without the flags: success and visual take their defaults (false)
    public CheckResult(final String title, final String explanation, final List facts, final byte[] preview) {
        this(title, explanation, false, false, facts, preview);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckResult)) {
            return false;
        }
        final CheckResult checkResult = (CheckResult)o;
        return Intrinsics.areEqual(this.title, checkResult.title) && Intrinsics.areEqual(this.explanation, checkResult.explanation) && this.success == checkResult.success && this.visual == checkResult.visual && Intrinsics.areEqual(this.facts, checkResult.facts) && Intrinsics.areEqual(this.preview, checkResult.preview);
    }

    @Override
    public final int hashCode() {
        // Folds title, explanation and both flags with multiplier 31. preview uses
        // Arrays.hashCode, so arrays with equal content hash alike, and a null preview adds 0.
        final int e = (((this.title.hashCode() * 31 + this.explanation.hashCode()) * 31 + Boolean.hashCode(this.success)) * 31 + Boolean.hashCode(this.visual)) * 31;
        final int hashCode = (this.facts.hashCode() + e) * 31;
        int hashCode2;
        if (this.preview == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = Arrays.hashCode(this.preview);
        }
        return hashCode + hashCode2;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints preview as its byte values, or null.
        final String arrays = Arrays.toString(this.preview);
        final StringBuilder sb = new StringBuilder("CheckResult(title=");
        sb.append(this.title);
        sb.append(", explanation=");
        sb.append(this.explanation);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", visual=");
        sb.append(this.visual);
        sb.append(", facts=");
        sb.append(this.facts);
        sb.append(", preview=");
        sb.append(arrays);
        sb.append(")");
        return sb.toString();
    }
}
