package app.sharing;

public final class EvidencePackageSerializerProvider {
    public final b8.a_2 serializer() {
        return EvidencePackageSerializer.instance;
    }
}
