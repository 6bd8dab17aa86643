/*
 * Bridges lifecycle events from an owner to two kinds of targets, picked by which constructor
 * built the observer. The same four fields hold different types per kind, and onStateChanged casts
 * them back according to kind, so each field must hold what its constructor put there. All mutable
 * state lives in the Ref objects passed in, which the creator keeps and can read as well.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.maplibre.android.maps.MapView;

/**
 * Kind 0 forwards lifecycle events to a MapView. Two flags make each start or resume run once
 * until the matching stop or pause. Kind 1 creates an object on resume, and on pause runs its
 * pause effect and drops it.
 */
public final class MapLifecycleObserver implements LifecycleEventObserver {
    /**
     * Set to 0 by the MapView constructor and to 1 by the effect-scope constructor; no other value
     * is ever assigned.
     */
    public final int kind;
    /**
     * Started flag for kind 0, receiver scope for kind 1.
     */
    public final Object holder;
    /**
     * MapView for kind 0, the factory function for kind 1.
     */
    public final Object map;
    /**
     * Resumed flag for kind 0, and the ObjectRef holding the current effect result for kind 1;
     * both Ref types fit this declared type.
     */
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
                    // Only the four events below act; create, destroy and any other event leave
                    // the map and the flags untouched.
                    switch (event) {
                        case ON_START:
                            // startedRef blocks a repeated ON_START. MapView.onStart itself
                            // ensures the connectivity and file source activation runs once per
                            // view.
                            if (!startedRef.element) {
                                mapView.onStart();
                                startedRef.element = true;
                            }
                            break;
                        case ON_RESUME:
                            // Example: resume followed by another resume calls onResume once;
                            // after a pause clears the flag, the next resume calls it again.
                            if (!resumedRef.element) {
                                mapView.onResume();
                                resumedRef.element = true;
                            }
                            break;
                        case ON_PAUSE:
                            // A pause that arrives before any resume finds the flag false and does
                            // not call onPause.
                            if (resumedRef.element) {
                                mapView.onPause();
                                resumedRef.element = false;
                            }
                            break;
                        case ON_STOP:
                            // Stop mirrors start: onStop runs only after a start was forwarded,
                            // and clearing the flag lets the next ON_START through.
                            if (startedRef.element) {
                                mapView.onStop();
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
                    LifecycleResumePauseEffectScope receiverRef = (LifecycleResumePauseEffectScope) this.holder;
                    Ref.ObjectRef current = (Ref.ObjectRef) this.flags;
                    Function1 factory = (Function1) this.map;
                    switch (event) {
                        case ON_RESUME:
                            // The factory is invoked with the receiver scope, and its result stays
                            // in current until the next pause.
                            current.element = factory.invoke(receiverRef);
                            break;
                        case ON_PAUSE:
                            {
                                // Pause runs the object's pause effect and nulls the reference, so a
                                // second pause finds null and the next resume stores a fresh object.
                                LifecyclePauseOrDisposeEffectResult cleanup = (LifecyclePauseOrDisposeEffectResult) current.element;
                                if (cleanup != null) {
                                    cleanup.runPauseOrOnDisposeEffect();
                                }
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

    public MapLifecycleObserver(LifecycleResumePauseEffectScope receiverRef, Ref.ObjectRef current, Function1 factory) {
        this.kind = 1;
        this.holder = receiverRef;
        this.flags = current;
        this.map = factory;
    }

}
