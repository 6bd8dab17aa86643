package app.sharing;

public final class LinkSealCompanion {
    /**
     * Returns the single shared LinkSealSerializer.
     */
    public final b8.a_2 serializer() {
        return LinkSealSerializer.INSTANCE;
    }
}
