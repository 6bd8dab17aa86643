/*
 * Produces a verification link for a record from its check-link data, in one of two ways chosen by
 * mode. Mode 0 encodes the check-link bytes directly into the fragment of a fixed verify address.
 * Any other mode passes the same check link, with the record's share label, to the shared link
 * store. Both call buildCheckLink with the location and include state holders each time invoke
 * runs.
 */
package app.ui;

import app.evidence.Record;
import app.sharing.SharedLinkStore;

import com.lanlalor.bearing.BearingApplication;

import java.util.Base64;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class VerifyLinkProvider implements Function0 {

    /**
     * 0 selects the inline encoded link; every other value takes the default branch.
     */
    public final int mode;
    public final BearingApplication app;
    public final Record record;
    public final MutableState locationState;
    public final MutableState includeState;

    public VerifyLinkProvider(BearingApplication application, Record record, MutableState locationState, MutableState includeState, int mode) {
        this.mode = mode;
        this.app = application;
        this.record = record;
        this.locationState = locationState;
        this.includeState = includeState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    MutableState locationState = this.locationState;
                    MutableState includeState = this.includeState;
                    // URL-safe Base64 without padding uses '-' and '_' and drops trailing '='
                    // characters, so the text can sit in a URL fragment. For example, 4 bytes
                    // encode to 6 characters instead of 8.
                    byte[] data = ScreensKt.buildCheckLink(this.app, this.record, locationState, includeState).encode();
                    return "https://links.example/bearing/verify#c1=" +
                            Base64.getUrlEncoder().withoutPadding().encodeToString(data);
                }
            default:
                {
                    BearingApplication app = this.app;
                    // The link store is taken from app.linkStore.
                    SharedLinkStore store = (SharedLinkStore) app.getLinkStore().getValue();
                    Record record = this.record;
                    // Returns whatever createLink returns, whereas mode 0 always returns a String.
                    return store.createLink(ScreensKt.buildCheckLink(app, record, this.locationState, this.includeState), record.shareLabel());
                }
        }
    }
}
