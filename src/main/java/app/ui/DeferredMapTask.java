/*
 * Runs one of three deferred actions, chosen by kind. Kind 0 moves a map camera so that every
 * record's location is in view, but only if the lifecycle is not destroyed and the view is still
 * attached; LocationOverlayUpdater posts it to the map view after drawing markers. Kind 1 finishes
 * releasing a texture-view surface. Any other kind starts a still capture saved through file
 * output options. The four Object slots are cast to different types per kind.
 */
package app.ui;

import android.view.Surface;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewViewImplementation;
import androidx.camera.view.TextureViewImplementation;
import androidx.lifecycle.Lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;

import app.camera.CaptureState;
import app.evidence.Record;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;

public final class DeferredMapTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredMapTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Lifecycle lifecycle = (Lifecycle) this.first;
                MapView mapView = (MapView) this.second;
                ArrayList records = (ArrayList) this.third;
                MapLibreMap mapLibreMap = (MapLibreMap) this.fourth;
                // Posted work can run after the screen has gone. With a destroyed lifecycle or a
                // detached view, the camera is left unchanged.
                if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED && mapView.isAttachedToWindow()) {
                    // The size is only a capacity hint: the collection's size, or 10 for a
                    // non-collection.
                    ArrayList points = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
                    int size = records.size();
                    int index = 0;
                    while (index < size) {
                        Object next = records.get(index);
                        index++;
                        points.add(ScreensKt.toLatLng((Record) next));
                    }
                    // Points are deduplicated on their exact latitude and longitude pair, and the
                    // first occurrence is kept. For example, records at A, A, B give [A, B].
                    HashSet seen = new HashSet();
                    ArrayList distinctPoints = new ArrayList();
                    int size2 = points.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        Object next = points.get(index2);
                        index2++;
                        LatLng latLng = (LatLng) next;
                        if (seen.add(new Pair(latLng.getLatitude(), latLng.getLongitude()))) {
                            distinctPoints.add(next);
                        }
                    }
                    // When every record shares one spot, bounds would have no extent, so the
                    // camera centres on that point at zoom level 17 instead.
                    if (distinctPoints.size() == 1) {
                        LatLng centerPoint = (LatLng) CollectionsKt.single(distinctPoints);
                        Intrinsics.checkNotNullParameter(centerPoint, "latLng");
                        CameraUpdate zoomUpdate = CameraUpdateFactory.newLatLngZoom(centerPoint, 17.0d);
                        mapLibreMap.moveCamera(zoomUpdate);
                    } else {
                        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                        boundsBuilder.includes(distinctPoints);
                        LatLngBounds bounds = boundsBuilder.build();
                        // Padding 0 fits the bounds right to the map view's edges, with no margin.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0);
                        mapLibreMap.moveCamera(cameraUpdate);
                    }
                    break;
                }
                break;
            case 1:
                TextureViewImplementation textureView = (TextureViewImplementation) this.first;
                Surface surface = (Surface) this.second;
                ListenableFuture releaseFuture = (ListenableFuture) this.third;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.fourth;
                Logger.d("TextureViewImpl", "Safe to release surface.");
                // The not-in-use listener fires at most once per registration because it is
                // cleared right after the call.
                PreviewViewImplementation.OnSurfaceNotInUseListener listener = textureView.mOnSurfaceNotInUseListener;
                if (listener != null) {
                    listener.onSurfaceNotInUse();
                    textureView.mOnSurfaceNotInUseListener = null;
                }
                surface.release();
                // The future and the request are cleared only if they are still the ones this task
                // was built with, so a newer surface request made in the meantime is kept.
                if (textureView.mSurfaceReleaseFuture == releaseFuture) {
                    textureView.mSurfaceReleaseFuture = null;
                }
                if (textureView.mSurfaceRequest == surfaceRequest) {
                    textureView.mSurfaceRequest = null;
                }
                break;
            default:
                ((ImageCapture) this.first).takePicture((ImageCapture.OutputFileOptions) this.second, (Executor) this.third, (CaptureState) this.fourth);
                break;
        }
    }
}
