package app.sharing;

import java.util.Arrays;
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
        final List factList = (mask & 0x10) != 0 ? u6.s_2.a : facts;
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

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckResult)) {
            return false;
        }
        final CheckResult checkResult = (CheckResult)o;
        return h7.j_2.a(this.title, checkResult.title) && h7.j_2.a(this.explanation, checkResult.explanation) && this.success == checkResult.success && this.visual == checkResult.visual && h7.j_2.a(this.facts, checkResult.facts) && h7.j_2.a(this.preview, checkResult.preview);
    }

    @Override
    public final int hashCode() {
        final int e = org.bouncycastle.jcajce.provider.symmetric.a_2.e(org.bouncycastle.jcajce.provider.symmetric.a_2.e(org.bouncycastle.jcajce.provider.symmetric.a_2.d(this.title.hashCode() * 31, 31, this.explanation), 31, this.success), 31, this.visual);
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
