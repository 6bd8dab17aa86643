package app.input;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.CancellationSignal;
import android.view.MotionEvent;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import state.MutableValue;
import state.ReadableValue;

import java.util.List;
import java.util.Map;

import layout.ScopeMarker;
import layout.NodeCoordinator;
import layout.TraversalAction;

import platform.Registration;
import platform.GlobalFlags;
import platform.LayerDrawer;
import platform.ObservationRegistry;

import controls.Controller;

import functions.UnaryFunction;
import runtime.Checks;

// One-argument callback whose behaviour is selected by kind; target is the object the callback acts on.
public final class ActionHandler extends runtime.LambdaBase implements UnaryFunction {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int index = 0;
        // Each kind is a fixed pairing of argument type and target type; a mismatched value throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                MotionEvent motionEvent = (MotionEvent) value;
                ((MotionEventHandler) ((MotionEventTarget) target).getHandler()).onMotionEvent(motionEvent);
                return core.NoValue.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) value;
                TaskHolder holder = (TaskHolder) target;
                // The pending task is cancelled with the incoming error, then cleared even when it
                // was already null, so a repeated call does nothing.
                concurrent.CancellableTask task = holder.pendingTask;
                if (task != null) {
                    task.cancel(error);
                }
                holder.pendingTask = null;
                return core.NoValue.INSTANCE;
            }
            case 2: {
                layout.AlignmentOwner owner = (layout.AlignmentOwner) value;
                layout.LineCollector collector = (layout.LineCollector) target;
                // Unplaced owners add no alignment lines. A dirty line set is recalculated before
                // it is read, so stale positions are never copied.
                if (owner.isPlaced()) {
                    if (owner.lines().dirty) {
                        owner.recalculate();
                    }
                    for (Map.Entry entry : owner.lines().values.entrySet()) {
                        layout.LineCollector.add(collector, (measure.LineKey) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.coordinator());
                    }
                    // Each line is re-added at every coordinator from the owner's parent up to the
                    // collector owner's coordinator. If that coordinator is never reached,
                    // checkNotNull fails at the top of the chain.
                    NodeCoordinator coordinator = owner.coordinator().parent;
                    Checks.checkNotNull(coordinator);
                    while (!coordinator.equals(((layout.AlignmentOwner) collector.owner).coordinator())) {
                        for (measure.LineKey line : collector.linesOf(coordinator).keySet()) {
                            layout.LineCollector.add(collector, line, collector.positionOf(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.parent;
                        Checks.checkNotNull(coordinator);
                    }
                }
                return core.NoValue.INSTANCE;
            }
            case 3: {
                ((collections.ObjectVector) target).add((modifier.ModifierElement) value);
                return Boolean.TRUE;
            }
            case 4: {
                ((layout.TreeNode) target).applyScale((unit.Scale) value);
                return core.NoValue.INSTANCE;
            }
            case 5: {
                return ((registry.Lookup) target).find(((props.PropertyNode) value).config);
            }
            case 6: {
                return platform.Descriptions.describe((props.PropertyNode) value, (Resources) target);
            }
            case 7: {
                Configuration configuration = (Configuration) value;
                // The stored value is a separate Configuration, so later changes to the incoming
                // object do not reach it.
                Configuration copy = new Configuration(configuration);
                state.LocalKey local = AndroidCompositionLocals_androidKt.a;
                ((MutableValue) target).setValue(copy);
                return core.NoValue.INSTANCE;
            }
            case 8: {
                state.EffectScope effectScope = (state.EffectScope) value;
                return new effects.EffectResult(8, (Registration) target);
            }
            case 9: {
                // The shared flag allows exactly one offer across all handlers and threads; every
                // call after the first does nothing.
                if (GlobalFlags.started.compareAndSet(false, true)) {
                    ((channels.Signal) target).offer(core.NoValue.INSTANCE);
                }
                return core.NoValue.INSTANCE;
            }
            case 10: {
                drawscope.DrawScope scope = (drawscope.DrawScope) value;
                LayerDrawer drawer = (LayerDrawer) target;
                graphics.DrawSurface surface = scope.getDrawContext().getSurface();
                functions.BinaryFunction onDraw = drawer.onDraw;
                if (onDraw != null) {
                    onDraw.invoke(surface, (layers.DrawLayer) scope.getDrawContext().layer);
                }
                return core.NoValue.INSTANCE;
            }
            case 11: {
                draw.ObservedScope scope = (draw.ObservedScope) value;
                // The observer handle is released before the scope is removed, and the field is
                // cleared so it is never released twice.
                snapshots.ObserverHandle handle = scope.handle;
                if (handle != null) {
                    scope.release(handle);
                    scope.handle = null;
                }
                ObservationRegistry observations = (ObservationRegistry) target;
                collections.ObjectVector scopes = observations.scopes;
                Object[] content = scopes.content;
                int size = scopes.size;
                // A linear search for the first matching scope; index -1 means it was not
                // registered, and nothing is removed.
                while (true) {
                    if (index >= size) {
                        index = -1;
                        break;
                    }
                    if (Checks.areEqual((ScopeMarker) content[index], scope)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    scopes.removeAt(index);
                }
                // The observer stops whenever the list is empty, including when the scope was
                // never in it.
                if (scopes.size == 0) {
                    observations.observer.stop();
                }
                return core.NoValue.INSTANCE;
            }
            case 12: {
                camera.CameraHandle cameraHandle = (camera.CameraHandle) value;
                lifecycle.ProviderState provider = lifecycle.ProviderState.INSTANCE;
                Checks.checkValueNotNull(cameraHandle, "cameraX");
                provider.camera = cameraHandle;
                Context context = compat.Contexts.applicationContext((Context) target);
                Checks.checkValueNotNull(context, "getApplicationContext(context)");
                provider.context = context;
                return provider;
            }
            case 13: {
                Void unused = (Void) value;
                return ((camera.CameraHandle) target).future;
            }
            case 14: {
                nodes.TargetNode targetNode = (nodes.TargetNode) value;
                // Detached nodes prune their whole subtree. Attached nodes always return
                // ContinueTraversal.
                if (!targetNode.node.attached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                nodes.TargetNode child = targetNode.child;
                TraversalAction action = TraversalAction.ContinueTraversal;
                if (child != null) {
                    // The child is visited with a new handler on the same state, and its children
                    // are visited only if the child itself continues.
                    ActionHandler visitor = new ActionHandler(14, (visits.VisitState) target);
                    if (visitor.invoke(child) == action) {
                        layout.Traversals.visitChildren(child, visitor);
                    }
                }
                // The child and previous links are cleared after the visit, whether or not a child
                // existed.
                targetNode.child = null;
                targetNode.previous = null;
                return action;
            }
            case 15: {
                layout.PendingScope pendingScope = (layout.PendingScope) value;
                ((ScopeHandler) target).handle(pendingScope);
                // Completion runs only after the handler returns; if the handler throws, the scope
                // is not completed.
                pendingScope.complete();
                return core.NoValue.INSTANCE;
            }
            case 16: {
                graphics.LayerProperties properties = (graphics.LayerProperties) value;
                ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) target;
                float elevation = dimens.Elevations.defaultElevation;
                // The default elevation is scaled by density, so at density 2.0 an elevation of 4
                // becomes 8.
                properties.setShadowElevation(properties.density.value() * elevation);
                properties.setShape(element.a);
                boolean clip = element.b;
                // The clip dirty bit is set only on a real change, so reapplying the same value
                // marks nothing dirty.
                if (properties.clip != clip) {
                    properties.dirtyFlags |= 16384;
                    properties.clip = clip;
                }
                properties.setAmbientShadowColor(element.c);
                properties.setSpotShadowColor(element.d);
                return core.NoValue.INSTANCE;
            }
            case 17: {
                // A null throwable leaves the signal untouched.
                if (((Throwable) value) != null) {
                    ((CancellationSignal) target).cancel();
                }
                return core.NoValue.INSTANCE;
            }
            case 18: {
                props.PropertySetters.applyValue((props.PropertyReceiver) value, ((props.ValueHolder) target).value);
                return core.NoValue.INSTANCE;
            }
            case 19: {
                ((List) value).add((Float) ((anim.FloatValue) target).current());
                return Boolean.TRUE;
            }
            case 20: {
                color.LabColor lab = (color.LabColor) value;
                float lightness = lab.lightness;
                // Lightness and alpha are clamped to [0, 1] and both colour axes to [-0.5, 0.5];
                // for example (1.2, -0.7, 0.3, 1.5) becomes (1.0, -0.5, 0.3, 1.0). NaN passes
                // through, because every comparison with it is false.
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float axisA = lab.axisA;
                if (axisA < -0.5f) {
                    axisA = -0.5f;
                }
                if (axisA > 0.5f) {
                    axisA = 0.5f;
                }
                float axisB = lab.axisB;
                if (axisB < -0.5f) {
                    axisB = -0.5f;
                }
                float clampedAxisB = axisB > 0.5f ? 0.5f : axisB;
                float alpha = lab.alpha;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                float clampedAlpha = !(alpha > 1.0f) ? alpha : 1.0f;
                colorspace.Space space = (colorspace.Space) target;
                long converted = graphics.ColorValue.convert(graphics.Colors.fromComponents(lightness, axisA, clampedAxisB, clampedAlpha, colorspace.ColorSpaces.LAB), space);
                return new graphics.ColorValue(converted);
            }
            case 21: {
                graphics.LayerProperties properties = (graphics.LayerProperties) value;
                graphics.LayerModifierValues values = (graphics.LayerModifierValues) target;
                float scaleX = values.scaleX;
                // Each field writes its dirty bit and value only when it differs, so an unchanged
                // frame adds no dirty flags.
                if (properties.scaleX != scaleX) {
                    properties.dirtyFlags |= 1;
                    properties.scaleX = scaleX;
                }
                float scaleY = values.scaleY;
                if (properties.scaleY != scaleY) {
                    properties.dirtyFlags |= 2;
                    properties.scaleY = scaleY;
                }
                properties.setAlpha(values.alpha);
                properties.setShadowElevation(values.shadowElevation);
                float rotationZ = values.rotationZ;
                if (properties.rotationZ != rotationZ) {
                    properties.dirtyFlags |= 1024;
                    properties.rotationZ = rotationZ;
                }
                float cameraDistance = values.cameraDistance;
                if (properties.cameraDistance != cameraDistance) {
                    properties.dirtyFlags |= 2048;
                    properties.cameraDistance = cameraDistance;
                }
                long origin = values.transformOrigin;
                long currentOrigin = properties.transformOrigin;
                int center = graphics.TransformOrigins.center;
                if (currentOrigin != origin) {
                    properties.dirtyFlags |= 4096;
                    properties.transformOrigin = origin;
                }
                properties.setShape(values.shape);
                boolean clip = values.clip;
                if (properties.clip != clip) {
                    properties.dirtyFlags |= 16384;
                    properties.clip = clip;
                }
                properties.setAmbientShadowColor(values.ambientShadowColor);
                properties.setSpotShadowColor(values.spotShadowColor);
                int compositingStrategy = values.compositingStrategy;
                if (properties.compositingStrategy != compositingStrategy) {
                    properties.dirtyFlags |= 524288;
                    properties.compositingStrategy = compositingStrategy;
                }
                return core.NoValue.INSTANCE;
            }
            case 22: {
                drawscope.DrawScope scope = (drawscope.DrawScope) value;
                layers.DrawLayer layer = (layers.DrawLayer) target;
                graphics.ClipPath path = layer.clipPath;
                if (layer.clip && layer.pathClip && path != null) {
                    draw.DrawContext drawContext = scope.getDrawContext();
                    long size = drawContext.getSize();
                    // The clip sits between save and restore, and restore runs in finally, so the
                    // clip never reaches later drawing even if draw throws. The size is restored
                    // as well.
                    drawContext.getSurface().save();
                    try {
                        ((draw.DrawContext) ((transforms.TransformHolder) drawContext.transform).context).getSurface().clip(path);
                        layer.draw(scope);
                    } finally {
                        drawContext.getSurface().restore();
                        drawContext.setSize(size);
                    }
                } else {
                    layer.draw(scope);
                }
                return core.NoValue.INSTANCE;
            }
            case 23: {
                long packed = ((unit.PackedSize) value).packed;
                ((state.IntHolder) target).setInt((int) (packed >> 32));
                return core.NoValue.INSTANCE;
            }
            case 24: {
                ((graphics.LayerProperties) value).setAlpha(((Number) ((ReadableValue) target).getValue()).floatValue());
                return core.NoValue.INSTANCE;
            }
            case 25: {
                props.PropertyReceiver receiver = (props.PropertyReceiver) value;
                reflect.PropertyRef[] refs = props.PropertySetters.refs;
                props.PropertyKey key = props.Keys.marker;
                reflect.PropertyRef ref = props.PropertySetters.refs[3];
                key.set(receiver, new props.EmptyValue());
                draw.IndexedAction action = new draw.IndexedAction(17, (Controller) target);
                // The primary action has no label; invoking it runs IndexedAction kind 17 on the
                // controller.
                receiver.put(props.ActionKeys.primary, new props.LabeledAction(null, action));
                return core.NoValue.INSTANCE;
            }
            default: {
                gestures.GestureEvent event = (gestures.GestureEvent) value;
                gestures.GestureHandler handler = (gestures.GestureHandler) target;
                // The handler sees the event before the optional listener does.
                handler.handle(event);
                UnaryFunction listener = handler.listener;
                if (listener != null) {
                    listener.invoke(event);
                }
                return core.NoValue.INSTANCE;
            }
        }
    }
}
