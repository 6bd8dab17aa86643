package app.ui;

/**
 * Opens one fixed address per kind through uriHandler. Kinds 5, 6 and 7 open the same addresses as
 * 1, 2 and 3. Any kind outside 0 to 6, negatives included, takes the default branch.
 */
public final class LinkAction implements g7.a_2 {

    public final int kind;

    public final m3.v0_2 uriHandler;

    public LinkAction(m3.v0_2 uriHandler, int kind) {
        this.kind = kind;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.uriHandler.a("https://www.geonames.org/");
                return t6.x_2.a;
            case 1:
                this.uriHandler.a("https://openfreemap.org/");
                return t6.x_2.a;
            case 2:
                this.uriHandler.a("https://openmaptiles.org/");
                return t6.x_2.a;
            case 3:
                this.uriHandler.a("https://www.openstreetmap.org/copyright");
                return t6.x_2.a;
            case 4:
                this.uriHandler.a("https://developer.example");
                return t6.x_2.a;
            case 5:
                this.uriHandler.a("https://openfreemap.org/");
                return t6.x_2.a;
            case 6:
                this.uriHandler.a("https://openmaptiles.org/");
                return t6.x_2.a;
            default:
                this.uriHandler.a("https://www.openstreetmap.org/copyright");
                return t6.x_2.a;
        }
    }
}
