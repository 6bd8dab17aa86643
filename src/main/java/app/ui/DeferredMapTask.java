package app.ui;

import android.view.Surface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;

import app.camera.CaptureState;
import app.evidence.Record;
import capture.SurfaceProvider;
import capture.SurfaceRequest;
import checks.Intrinsics;
import collections.CollectionSizes;
import collections.CollectionSlices;
import compat.BarsController;
import core.KeyValue;
import futures.PendingResult;
import listeners.ListenerHandle;
import logging.Logger;
import mapcamera.CameraPosition;
import mapcamera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import preview.TextureViewSurface;
import app.signing.QuirkRegistry;
import support.ReleaseHandle;

/**
 * One Runnable for three jobs chosen by kind. What first through fourth hold depends on that kind,
 * and a mismatched type throws ClassCastException at the cast.
 */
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
                LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) this.first;
                MapView mapView = (MapView) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                MapLibreMap mapLibreMap = (MapLibreMap) this.fourth;
                org.maplibre.android.maps.p0 cameraController = mapLibreMap.d;
                ArrayList arrayList2 = mapLibreMap.g;
                // The task runs later from a posted message, so the camera is left alone once the
                // lifecycle is destroyed or the view has left its window.
                if (lifecycleRegistry.c != Lifecycle.State.DESTROYED && mapView.isAttachedToWindow()) {
                    ArrayList arrayList3 = new ArrayList(CollectionSizes.collectionSizeOrDefault(arrayList, 10));
                    int size = arrayList.size();
                    int listenerIndex = 0;
                    int index = 0;
                    while (index < size) {
                        Object next = arrayList.get(index);
                        index++;
                        arrayList3.add(ScreensKt.toLatLng((Record) next));
                    }
                    // Drops repeated coordinates by exact latitude and longitude pair, keeping the
                    // first occurrence and the original order; two records at the same spot count
                    // as one point.
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList4 = new ArrayList();
                    int size2 = arrayList3.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        Object next = arrayList3.get(index2);
                        index2++;
                        LatLng latLng = (LatLng) next;
                        if (hashSet.add(new KeyValue(latLng.a(), latLng.b()))) {
                            arrayList4.add(next);
                        }
                    }
                    // LocationOverlayUpdater posts this only with a non-empty list, so at least
                    // one point remains here. A single distinct point is centred on directly
                    // instead of fitted as bounds.
                    if (arrayList4.size() == 1) {
                        LatLng centerPoint = (LatLng) CollectionSlices.single(arrayList4);
                        Intrinsics.checkNotNullParameter(centerPoint, "latLng");
                        CameraPosition cameraPosition = new CameraPosition(centerPoint, -1.0d, -1.0d, -1.0d, -1.0d, -1.0d, 17.0d, null);
                        int listenerCount = arrayList2.size();
                        while (listenerIndex < listenerCount) {
                            Object listener = arrayList2.get(listenerIndex);
                            listenerIndex++;
                            // Each listener's handle is read but not used.
                            ListenerHandle handle = ((org.maplibre.android.location.a_2) listener).a;
                        }
                        cameraController.h(mapLibreMap, cameraPosition);
                    } else {
                        // With two or more distinct points the camera is fitted to bounds built
                        // from all of them.
                        QuirkRegistry quirkRegistry = new QuirkRegistry(1);
                        quirkRegistry.points.addAll(arrayList4);
                        LatLngBounds latLngBoundsBuild = quirkRegistry.build();
                        CameraUpdate cameraUpdate = new CameraUpdate(latLngBoundsBuild);
                        int listenerCount = arrayList2.size();
                        while (listenerIndex < listenerCount) {
                            Object listener = arrayList2.get(listenerIndex);
                            listenerIndex++;
                            // Each listener's handle is read but not used.
                            ListenerHandle handle = ((org.maplibre.android.location.a_2) listener).a;
                        }
                        cameraController.h(mapLibreMap, cameraUpdate);
                    }
                    break;
                }
                break;
            case 1:
                TextureViewSurface textureViewSurface = (TextureViewSurface) this.first;
                Surface surface = (Surface) this.second;
                PendingResult pendingResult = (PendingResult) this.third;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.fourth;
                Logger.debug("TextureViewImpl", "Safe to release surface.");
                // The releaser is nulled after use so a later run cannot release it a second time.
                ReleaseHandle releaseHandle = textureViewSurface.surfaceReleaser;
                if (releaseHandle != null) {
                    releaseHandle.release();
                    textureViewSurface.surfaceReleaser = null;
                }
                surface.release();
                // The future and request are cleared only if they are still the ones this task was
                // made for; a newer surface set up meanwhile stays in place.
                if (textureViewSurface.surfaceFuture == pendingResult) {
                    textureViewSurface.surfaceFuture = null;
                }
                if (textureViewSurface.surfaceRequest == surfaceRequest) {
                    textureViewSurface.surfaceRequest = null;
                }
                break;
            default:
                ((SurfaceProvider) this.first).dispatch((BarsController) this.second, (Executor) this.third, (CaptureState) this.fourth);
                break;
        }
    }
}
