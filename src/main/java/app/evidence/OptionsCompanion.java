package app.evidence;

public final class OptionsCompanion {

    /**
     * Always returns the shared instance; no serializer is created per call.
     */
    public final b8.a_2 serializer() {
        return OptionsSerializer.INSTANCE;
    }
}
