/*
 * Opens one fixed web page through the Compose UriHandler when invoked, with the page chosen by
 * the kind set at construction; each call opens exactly one address and returns Unit.
 */
package app.ui;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 4 each open their own address. Kinds 5 and 6 open the same addresses as 1 and 2. Any
 * other value, negatives included, falls to the default branch, which opens the same address as
 * kind 3.
 */
public final class LinkAction implements Function0 {

    public final int kind;

    public final UriHandler uriHandler;

    public LinkAction(UriHandler uriHandler, int kind) {
        this.kind = kind;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.uriHandler.openUri("https://www.geonames.org/");
                return Unit.INSTANCE;
            case 1:
                this.uriHandler.openUri("https://openfreemap.org/");
                return Unit.INSTANCE;
            case 2:
                this.uriHandler.openUri("https://openmaptiles.org/");
                return Unit.INSTANCE;
            case 3:
                this.uriHandler.openUri("https://www.openstreetmap.org/copyright");
                return Unit.INSTANCE;
            case 4:
                // SettingsContent builds kind 4 for its developer link.
                this.uriHandler.openUri("https://developer.example");
                return Unit.INSTANCE;
            case 5:
                this.uriHandler.openUri("https://openfreemap.org/");
                return Unit.INSTANCE;
            case 6:
                this.uriHandler.openUri("https://openmaptiles.org/");
                return Unit.INSTANCE;
            default:
                this.uriHandler.openUri("https://www.openstreetmap.org/copyright");
                return Unit.INSTANCE;
        }
    }
}
