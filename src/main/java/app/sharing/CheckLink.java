package app.sharing;

import b2.g0_2;

import app.commitment.FieldCommitment;

import crypto.CryptoUtil;

import app.evidence.MetadataHelpers;

import f1.l0_2;

import f8.n0_2;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;

public final class CheckLink {
    public static final CheckLinkCodec Companion = new CheckLinkCodec();
    public static final t6.f_2[] childSerializers;
    public static final Set captureFields;
    public static final Set userFields;
    public final int v;
    public final String k;
    public final LinkSeal s;
    public final Map<String, String> c;
    public final Map<String, List<String>> d;
    public final String t;
    public final g8.y_2 ts;
    public final LinkRender r;

    static {
        // Serializers of the two maps are created lazily
        final g0_2 commitmentsInit = new g0_2(1);
        final t6.g_2 mode = t6.g_2.PUBLICATION;
        childSerializers = new t6.f_2[]{null, null, null, t6.a_2.c(mode, commitmentsInit), t6.a_2.c(mode, new g0_2(2)), null, null, null};
        captureFields = u6.x_2.y0(new String[]{"id", "capturedAt", "horizontalAccuracy", "fixUnavailable", "fixSummary",
                "stampMode", "isMuted", "coordinatePrecision", "previewSHA256", "captureRequestedAt",
                "exposureCallbackAt", "requestToCallbackSeconds", "deviceModel", "systemVersion", "photoCodec",
                "stampPreset", "mapStyle", "surveyGridDisplay", "placeSource", "importedSource", "heading", "lens"});
        userFields = u6.x_2.y0(new String[]{"projectReference", "operatorName", "note", "customFields"});
    }

    public CheckLink(final String publicKey, final LinkSeal seal, final LinkedHashMap commitments, final LinkedHashMap disclosed, final String preview, final g8.y_2 ts, final LinkRender render) {
        this.v = 1;
        this.k = publicKey;
        this.s = seal;
        this.c = commitments;
        this.d = disclosed;
        this.t = preview;
        this.ts = ts;
        this.r = render;
    }

    public final byte[] encode() {
        final g8.r_2 json = MetadataHelpers.json;
        final b8.a_2 serializer = Companion.serializer();
        final h7.u_2 holder = new h7.u_2();
        new h8.p_2(json, new l0_2(holder, 1), 1).u(serializer, this);
        final Object element = holder.a;
        if (element != null) {
            final byte[] bytes = MetadataHelpers.toJsonString((g8.l_2)element).getBytes(p7.a_2.a);
            final Deflater deflater = new Deflater(6, true);
            deflater.setInput(bytes);
            deflater.finish();
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final byte[] bytes2 = new byte[4096];
            try {
                while (!deflater.finished()) {
                    output.write(bytes2, 0, deflater.deflate(bytes2));
                }
                final byte[] byteArray = output.toByteArray();
                return byteArray;
            } finally {
                deflater.end();
            }
        }
        h7.j_2.j("result");
        throw null;
    }

    public final g8.l_2 getElement(final String name) {
        final List list = this.d.get(name);
        if (list != null) {
            final String raw = (String)(1 < list.size() ? list.get(1) : null);
            if (raw != null) {
                final g8.c_2 json = MetadataHelpers.json;
                return (g8.l_2)json.a(g8.n_2.a, raw);
            }
        }
        return null;
    }

    public final void verify() {
        unsupported: {
            if (this.v == 1) {
                final Iterable keySet = this.d.keySet();
                knownFields: {
                    // Every revealed field must have a commitment
                    if (!(keySet instanceof Collection) || !((Collection)keySet).isEmpty()) {
                        final Iterator<String> iterator = keySet.iterator();
                        while (iterator.hasNext()) {
                            if (!this.c.containsKey(iterator.next())) {
                                break knownFields;
                            }
                        }
                    }
                    final String encodeCommitments = FieldCommitment.encodeCommitments(this.c);
                    final String commitments = this.s.commitments;
                    if (!h7.j_2.a(encodeCommitments, commitments)) {
                        throw new IllegalArgumentException("The sealed fields changed");
                    }
                    for (final Map.Entry<String, List<String>> entry : this.d.entrySet()) {
                        final String key = entry.getKey();
                        final List<String> list = entry.getValue();
                        if (list.size() == 2 && h7.j_2.a(FieldCommitment.hashField(key, list.get(0), list.get(1)), this.c.get(key))) {
                            continue;
                        }
                        throw new IllegalArgumentException("A revealed field changed: " + key);
                    }
                    final LinkSeal seal = this.s;
                    final String signature = seal.signature;
                    final StringBuilder sb = new StringBuilder();
                    sb.append("bearing-local-seal-v4\n");
                    sb.append(seal.createdAt);
                    sb.append("\n");
                    sb.append(seal.imageHash);
                    sb.append("\n");
                    String sealedCommitments;
                    sb.append(sealedCommitments = seal.commitments);
                    if (!CryptoUtil.verifySignature(signature, this.k, sb.toString())) {
                        throw new IllegalArgumentException("The seal signature could not be verified");
                    }
                    final String preview = this.t;
                    String value = null;
                    laterStamp: {
                        if (preview != null) {
                            final byte[] previewBytes = CryptoUtil.unb64(preview);
                            final String previewHash = CryptoUtil.sha256(previewBytes);
                            final g8.l_2 element = this.getElement("previewSHA256");
                            if (element != null) {
                                value = g8.m_2.e(element).a();
                            }
                            if (!h7.j_2.a(previewHash, value)) {
                                throw new IllegalArgumentException("The preview changed");
                            }
                        }
                        final LinkRender render = this.r;
                        if (render != null) {
                            final String renderSignature = render.signature;
                            final g8.l_2 element2 = this.getElement("id");
                            value = null;
                            if (element2 != null) {
                                value = g8.m_2.e(element2).a();
                            }
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append("bearing-derivative-v1\n");
                            sb2.append(value);
                            sb2.append("\n");
                            sb2.append(render.renderedAt);
                            sb2.append("\n");
                            sb2.append(seal.imageHash);
                            sb2.append("\n");
                            sb2.append(sealedCommitments);
                            sb2.append("\n");
                            sb2.append(render.imageHash);
                            if (CryptoUtil.verifySignature(renderSignature, this.k, sb2.toString())) {
                                return;
                            }
                            break laterStamp;
                        }
                        return;
                    }
                    throw new IllegalArgumentException("A later stamp changed");
                }
                break unsupported;
            }
        }
        throw new IllegalArgumentException("Unsupported check link");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckLink)) {
            return false;
        }
        final CheckLink checkLink = (CheckLink)o;
        return this.v == checkLink.v && h7.j_2.a(this.k, checkLink.k) && h7.j_2.a(this.s, checkLink.s) && h7.j_2.a(this.c, checkLink.c) && h7.j_2.a(this.d, checkLink.d) && h7.j_2.a(this.t, checkLink.t) && h7.j_2.a(this.ts, checkLink.ts) && h7.j_2.a(this.r, checkLink.r);
    }

    @Override
    public final int hashCode() {
        final int start = org.bouncycastle.jcajce.provider.symmetric.a_2.d(Integer.hashCode(this.v) * 31, 31, this.k);
        final int i1 = (this.s.hashCode() + start) * 31;
        final int i2 = (this.c.hashCode() + i1) * 31;
        final int i3 = (this.d.hashCode() + i2) * 31;
        final String preview = this.t;
        final int i4 = (i3 + (preview == null ? 0 : preview.hashCode())) * 31;
        final g8.y_2 timestamp = this.ts;
        final int i5 = (i4 + (timestamp == null ? 0 : timestamp.a.hashCode())) * 31;
        final LinkRender render = this.r;
        return i5 + (render != null ? render.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CheckLink(v=" + this.v + ", k=" + this.k + ", s=" + this.s + ", c=" + this.c + ", d=" + this.d + ", t=" + this.t + ", ts=" + this.ts
                + ", r=" + this.r + ")";
    }

    public CheckLink(final int mask, final int v, final String k, final LinkSeal s, final Map c, final Map d, final String t, final g8.y_2 ts, final LinkRender r) {
        // k, s, c and d (bits 1 to 4) are required
        if (30 != (mask & 0x1e)) {
            n0_2.d(mask, 30, CheckLinkSerializer.instance.d());
            throw null;
        }
        this.v = (mask & 1) == 0 ? 1 : v;
        this.k = k;
        this.s = s;
        this.c = c;
        this.d = d;
        if ((mask & 0x20) == 0) {
            this.t = null;
        } else {
            this.t = t;
        }
        if ((mask & 0x40) == 0) {
            this.ts = null;
        } else {
            this.ts = ts;
        }
        if ((mask & 0x80) == 0) {
            this.r = null;
            return;
        }
        this.r = r;
    }
}
