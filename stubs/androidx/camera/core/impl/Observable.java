// Stands in for CameraX's Observable (CameraX is not served).
package androidx.camera.core.impl;

/**
 * Declares only the Observer callbacks, with no addObserver, removeObserver or fetchData, which
 * CameraX's Observable has.
 */
public interface Observable<T> {
    interface Observer<T> {
        void onNewData(T value);

        void onError(Throwable t);
    }
}
