/*
 * Zero-argument action that checks the captured link path with SealUtils.checkLink and returns its
 * result unchanged. Any exception from the check passes to the caller.
 */
package app.ui;

import app.seal.SealUtils;

import com.lanlalor.bearing.BearingApplication;

import kotlin.jvm.functions.Function0;

public final class LinkCheckAction implements Function0 {
    public final int mode;
    public final BearingApplication application;
    public final String path;

    public LinkCheckAction(BearingApplication application, String path, int mode) {
        this.mode = mode;
        this.application = application;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so mode never changes the outcome.
        switch (mode) {
            case 0: {
                return SealUtils.checkLink(application, path);
            }
            default:
                return SealUtils.checkLink(application, path);
        }
    }
}
