// Stand-in for MapLibre Native Android (org.maplibre.android.annotations.Annotation): an annotation with the id the map gave it.
package org.maplibre.android.annotations;

public abstract class Annotation implements Comparable<Annotation> {
    private long id = -1;

    protected Annotation() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int compareTo(Annotation annotation) {
        return Long.compare(id, annotation.getId());
    }
}
