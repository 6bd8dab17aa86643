package app.sharing;

public final class LinkRenderCompanion {
    /**
     * Returns the single shared LinkRenderSerializer.
     */
    public final b8.a_2 serializer() {
        return LinkRenderSerializer.INSTANCE;
    }
}
