package app.sharing;

public final class PackageEntryCompanion {
    /**
     * Returns the single shared PackageEntrySerializer.
     */
    public final b8.a_2 serializer() {
        return PackageEntrySerializer.INSTANCE;
    }
}
