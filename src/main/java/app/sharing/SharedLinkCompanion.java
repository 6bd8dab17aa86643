package app.sharing;

public final class SharedLinkCompanion {
    /**
     * Returns the single serializer instance, which SharedLinkStore wraps for its list.
     */
    public final b8.a_2 serializer() {
        return SharedLinkSerializer.INSTANCE;
    }
}
