package app.ui;

import app.evidence.Record;
import app.commitment.TimestampSeal;
import com.lanlalor.bearing.BearingApplication;

/**
 * Kind 0 checks a timestamp token against a record. Kind 1 launches two jobs on the scope it
 * receives.
 */
public final class SignatureCoroutine extends z6.i_2 implements g7.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object input;

    public SignatureCoroutine(f3.z_2 source, j1.z0_2 state, x6.c_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.first = source;
        this.second = state;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        int kind = this.kind;
        s7.s_2 scope = (s7.s_2) p1;
        x6.c_2 continuation = (x6.c_2) p2;
        // Both kinds behave the same: build a fresh copy with l, then run it with the unit value.
        switch (kind) {
            case 0:
                return ((SignatureCoroutine) l(scope, continuation)).o(t6.x_2.a);
            default:
                return ((SignatureCoroutine) l(scope, continuation)).o(t6.x_2.a);
        }
    }

    @Override
    public final x6.c_2 l(Object value, x6.c_2 continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 copies the token from input and ignores value. Kind 1 stores value, the
                // scope, into input.
                return new SignatureCoroutine((g8.y_2) this.input, (BearingApplication) this.first, (Record) this.second, continuation);
            default:
                {
                    SignatureCoroutine signatureCoroutine = new SignatureCoroutine((f3.z_2) this.first, (j1.z0_2) this.second, continuation);
                    signatureCoroutine.input = value;
                    return signatureCoroutine;
                }
        }
    }

    @Override
    public final Object o(Object result) {
        switch (this.kind) {
            case 0:
                {
                    t6.a_2.e(result);
                    g8.y_2 token = (g8.y_2) this.input;
                    // A null token returns null without hashing the record.
                    if (token != null) {
                        BearingApplication bearingApplication = (BearingApplication) this.first;
                        Record record = (Record) this.second;
                        TimestampSeal timestampSeal = (TimestampSeal) bearingApplication.exportWriter.getValue();
                        // SHA digest of the record's text form, checked against the token
                        byte[] bytes = d3.c_2.n0(record.seal).getBytes(p7.a_2.a);
                        h7.j_2.d(bytes, "getBytes(...)");
                        byte[] digest = d3.c_2.p0(bytes);
                        h7.j_2.d(digest, "sha(...)");
                        // The digest covers only record.seal in its text form, encoded with the
                        // p7.a_2.a charset.
                        return timestampSeal.verifyTimestamp(token, digest);
                    }
                    return null;
                }
            default:
                {
                    t6.a_2.e(result);
                    s7.s_2 scope = (s7.s_2) this.input;
                    f3.z_2 source = (f3.z_2) this.first;
                    j1.z0_2 state = (j1.z0_2) this.second;
                    // The first job is launched before the second. Both start UNDISPATCHED, and
                    // only the second launch result is returned.
                    j1.c0_2 firstJob = new j1.c0_2(source, state, null, 1);
                    s7.t_2 tVar = s7.t_2.UNDISPATCHED;
                    s7.u_2.q(scope, null, tVar, firstJob, 1);
                    return s7.u_2.q(scope, null, tVar, new j1.c0_2(source, state, null, 2), 1);
                }
        }
    }

    public SignatureCoroutine(g8.y_2 token, BearingApplication bearingApplication, Record record, x6.c_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.input = token;
        this.first = bearingApplication;
        this.second = record;
    }
}
