package app.ui;

import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.compose.functions.Callback;
import app.effects.ConnectivityReceiverRef;

import java.io.Serializable;

import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.net.ConnectivityReceiver;
import org.maplibre.android.storage.FileSource;

/**
 * Kind 0 forwards lifecycle events to a MapView. Two flags make each start or resume run once
 * until the matching stop or pause. Kind 1 creates an object on resume and drops it on pause.
 */
public final class MapLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object holder;
    public final Object map;
    public final Serializable flags;

    public MapLifecycleObserver(Ref.BooleanRef startedRef, MapView map, Ref.BooleanRef resumedRef) {
        this.kind = 0;
        this.holder = startedRef;
        this.map = map;
        this.flags = resumedRef;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                {
                    Ref.BooleanRef startedRef = (Ref.BooleanRef) this.holder;
                    MapView mapView = (MapView) this.map;
                    Ref.BooleanRef resumedRef = (Ref.BooleanRef) this.flags;
                    switch (event) {
                        case ON_START:
                            // startedRef blocks a repeated ON_START. mapView.started separately
                            // ensures the connectivity and file source activation runs once per
                            // view.
                            if (!startedRef.element) {
                                if (!mapView.started) {
                                    // The connectivity receiver is registered only on its first activation
                                    ConnectivityReceiver receiver = ConnectivityReceiver.forContext(mapView.getContext());
                                    if (receiver.registrations == 0) {
                                        receiver.context.registerReceiver(receiver,
                                                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                                    }
                                    // The count rises on every activation, so the receiver is
                                    // registered only when the count moves from 0 to 1.
                                    receiver.registrations++;
                                    FileSource.getInstance(mapView.getContext()).activate();
                                    mapView.started = true;
                                }
                                MapLibreMap mapLibreMap = mapView.mapLibreMap;
                                if (mapLibreMap != null) {
                                    mapLibreMap.uiSettings.getClass();
                                }
                                MapRenderer renderer = mapView.renderer;
                                if (renderer != null) {
                                    renderer.onStart();
                                }
                                startedRef.element = true;
                            }
                            break;
                        case ON_RESUME:
                            // Resume and pause change only resumedRef and do not depend on
                            // startedRef.
                            if (!resumedRef.element) {
                                MapRenderer renderer = mapView.renderer;
                                if (renderer != null) {
                                    renderer.onResume();
                                }
                                resumedRef.element = true;
                            }
                            break;
                        case ON_PAUSE:
                            if (resumedRef.element) {
                                MapRenderer renderer = mapView.renderer;
                                if (renderer != null) {
                                    renderer.onPause();
                                }
                                resumedRef.element = false;
                            }
                            break;
                        case ON_STOP:
                            if (startedRef.element) {
                                // Clearing startedRef lets the next ON_START run the start steps
                                // again.
                                mapView.stopRendering();
                                startedRef.element = false;
                            }
                            break;
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    ConnectivityReceiverRef receiverRef = (ConnectivityReceiverRef) this.holder;
                    Ref.ObjectRef current = (Ref.ObjectRef) this.flags;
                    Callback factory = (Callback) this.map;
                    switch (event) {
                        case ON_RESUME:
                            // The created object is kept in the shared ref so ON_PAUSE can drop
                            // it.
                            current.element = factory.invoke(receiverRef);
                            break;
                        case ON_PAUSE:
                            {
                                // Pause nulls the reference, so a second pause finds null and the
                                // next resume stores a fresh object.
                                Cleanup cleanup = (Cleanup) current.element;
                                current.element = null;
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
        }
    }

    /**
     * In kind 1, holder is the receiver ref passed to the factory, map holds the factory, and
     * flags holds the current object.
     */
    public MapLifecycleObserver(ConnectivityReceiverRef receiverRef, Ref.ObjectRef current, Callback factory) {
        this.kind = 1;
        this.holder = receiverRef;
        this.flags = current;
        this.map = factory;
    }

}
