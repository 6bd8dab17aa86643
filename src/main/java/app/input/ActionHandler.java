/*
 * Dispatches one Function1 callback to one of many unrelated Compose, input and CameraX actions,
 * chosen by the integer kind fixed at construction. Kinds 0 to 25 each have a case, and every
 * other value falls through to the vector-node handler at the end. Each case casts the invoke
 * argument and the stored target to the types it expects, so a handler built with the wrong target
 * type for its kind throws ClassCastException on its first call. Most cases return Unit, but some
 * return a Boolean, a computed value, a provider or a future that the caller uses. Kind 14 creates
 * further instances of this class to walk drag-and-drop targets recursively.
 */
package app.input;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.CancellationSignal;
import android.view.inputmethod.InputConnection;
import android.view.MotionEvent;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.ContextUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropNode;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.SimpleGraphicsLayerModifier;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VNode;
import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.node.TraversableNodeKt;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;
import androidx.compose.ui.platform.GlobalSnapshotManager;
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer;
import androidx.compose.ui.platform.InputMethodSession;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.NullableInputConnectionWrapperApi21;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.channels.Channel;

// One-argument callback whose behaviour is selected by kind; target is the object the callback acts on.
public final class ActionHandler extends Lambda implements Function1 {
    /**
     * Picks the switch case in invoke; it is final, so one instance performs the same action every
     * time.
     */
    public final int kind;
    /**
     * Each case casts this to its own type, for example a LayoutNode for kind 4 or a ColorSpace
     * for kind 20.
     */
    public final Object target;

    public ActionHandler(int kind, Object target) {
        // Arity 1 is passed to Lambda to match the single-argument Function1 contract.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 11 uses this, as the search position in the session's connection list.
        int index = 0;
        switch (this.kind) {
            case 0: {
                // The Boolean returned by onTouchEvent is discarded, and Unit is returned in its
                // place.
                MotionEvent motionEvent = (MotionEvent) value;
                ((PointerInteropFilter) target).getOnTouchEvent().invoke(motionEvent);
                return Unit.INSTANCE;
            }
            case 1: {
                // Cancels the pending pointer continuation, if there is one, with the given
                // Throwable. The field is then cleared so that continuation is not cancelled or
                // resumed a second time.
                Throwable error = (Throwable) value;
                SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine holder = (SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine) target;
                CancellableContinuation task = holder.pointerAwaiter;
                if (task != null) {
                    task.cancel(error);
                }
                holder.pointerAwaiter = null;
                return Unit.INSTANCE;
            }
            case 2: {
                AlignmentLinesOwner owner = (AlignmentLinesOwner) value;
                AlignmentLines collector = (AlignmentLines) target;
                // Children that are not placed contribute nothing. For placed children with dirty
                // lines, layoutChildren runs first so the map read next holds current positions.
                if (owner.isPlaced()) {
                    if (owner.getAlignmentLines().getDirty()) {
                        owner.layoutChildren();
                    }
                    for (Map.Entry entry : owner.getAlignmentLines().getAlignmentLineMap().entrySet()) {
                        collector.addAlignmentLine((AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.getInnerCoordinator());
                    }
                    // Walks outward from the child's inner coordinator through each wrapping
                    // coordinator until it reaches the collecting owner's inner coordinator. At
                    // each step the lines are re-added at the position that coordinator reports,
                    // so offsets from intermediate modifiers are included. checkNotNull throws if
                    // the chain ends before the owner is reached.
                    NodeCoordinator coordinator = owner.getInnerCoordinator().getWrappedBy();
                    Intrinsics.checkNotNull(coordinator);
                    while (!coordinator.equals(((AlignmentLinesOwner) collector.getAlignmentLinesOwner()).getInnerCoordinator())) {
                        for (AlignmentLine line : collector.getAlignmentLinesMap(coordinator).keySet()) {
                            collector.addAlignmentLine(line, collector.getPositionFor(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.getWrappedBy();
                        Intrinsics.checkNotNull(coordinator);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((MutableVector) target).add((Modifier.Element) value);
                return Boolean.TRUE;
            }
            case 4: {
                ((LayoutNode) target).setDensity((Density) value);
                return Unit.INSTANCE;
            }
            case 5: {
                // The unmerged semantics configuration, not the merged one, is handed to the
                // wrapped function, and its result is returned as is.
                return ((Function1) target).invoke(((SemanticsNode) value).getUnmergedConfig());
            }
            case 6: {
                return AndroidComposeViewAccessibilityDelegateCompat_androidKt.isScreenReaderFocusable((SemanticsNode) value, (Resources) target);
            }
            case 7: {
                Configuration configuration = (Configuration) value;
                // The incoming Configuration is copied before it is stored. Later changes to the
                // caller's object therefore cannot alter the state's value, and each call stores a
                // new instance.
                Configuration copy = new Configuration(configuration);
                ProvidableCompositionLocal local = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                ((MutableState) target).setValue(copy);
                return Unit.INSTANCE;
            }
            case 8: {
                DisposableEffectScope effectScope = (DisposableEffectScope) value;
                // The effect scope itself is unused. The returned result disposes the registry
                // when the effect is disposed.
                final DisposableSaveableStateRegistry registry = (DisposableSaveableStateRegistry) target;
                // onDispose { registry.dispose() }
                return new DisposableEffectResult() {
                    @Override
                    public void dispose() {
                        registry.dispose();
                    }
                };
            }
            case 9: {
                // compareAndSet lets only the first caller that flips the flag offer a signal to
                // the channel. Later calls see the flag already true and do nothing.
                if (GlobalSnapshotManager.started.compareAndSet(false, true)) {
                    ((Channel) target).offer(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                DrawScope scope = (DrawScope) value;
                GraphicsLayerOwnerLayer ownerLayer = (GraphicsLayerOwnerLayer) target;
                Canvas canvas = scope.getDrawContext().getCanvas();
                // The owner's draw block receives the current canvas and graphics layer. Nothing
                // is drawn when the block is null.
                Function2 onDraw = ownerLayer.getDrawBlock();
                if (onDraw != null) {
                    onDraw.invoke(canvas, (GraphicsLayer) scope.getDrawContext().getGraphicsLayer());
                }
                return Unit.INSTANCE;
            }
            case 11: {
                NullableInputConnectionWrapperApi21 connection = (NullableInputConnectionWrapperApi21) value;
                // The delegate is closed before the connection is removed, and the field is
                // cleared so it is never released twice.
                InputConnection delegate = connection.delegate;
                if (delegate != null) {
                    connection.closeDelegate(delegate);
                    connection.delegate = null;
                }
                // The connection is removed from the session that this handler targets.
                InputMethodSession session = (InputMethodSession) target;
                MutableVector connections = session.connections;
                Object[] content = connections.getContent();
                int size = connections.getSize();
                // A linear search for the first matching connection; index -1 means it was not
                // registered, and nothing is removed.
                while (true) {
                    if (index >= size) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(content[index], connection)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    connections.removeAt(index);
                }
                // The session ends whenever the list is empty, including when the connection was
                // never in it.
                if (connections.getSize() == 0) {
                    session.onAllConnectionsClosed.invoke();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                CameraX cameraX = (CameraX) value;
                // Completes setup of the shared provider by storing the CameraX instance and the
                // application context taken from target, then returns that same provider. Each
                // null check throws with the given name if its value is null.
                ProcessCameraProvider provider = ProcessCameraProvider.sAppInstance;
                Intrinsics.checkNotNullExpressionValue(cameraX, "cameraX");
                provider.setCameraX(cameraX);
                Context context = ContextUtil.getApplicationContext((Context) target);
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(context)");
                provider.setContext(context);
                return provider;
            }
            case 13: {
                // The Void argument is ignored, and the CameraX initialization future is returned.
                Void unused = (Void) value;
                return ((CameraX) target).getInitializeFuture();
            }
            case 14: {
                // Ends a drag for one node. A detached node is skipped together with its subtree.
                // For an attached node, its current drop target, if any, is handled first, and
                // then both tracking fields are cleared.
                DragAndDropNode targetNode = (DragAndDropNode) value;
                if (!targetNode.getNode().isAttached()) {
                    return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                }
                DragAndDropNode child = targetNode.thisDragAndDropTarget;
                TraverseDescendantsAction action = TraverseDescendantsAction.ContinueTraversal;
                if (child != null) {
                    ActionHandler visitor = new ActionHandler(14, (DragAndDropEvent) target);
                    // The nested visitor returns ContinueTraversal for any attached node, so the
                    // child's descendants are walked whenever the child is attached.
                    if (visitor.invoke(child) == action) {
                        TraversableNodeKt.traverseDescendants(child, visitor);
                    }
                }
                targetNode.thisDragAndDropTarget = null;
                targetNode.lastChildDragAndDropModifierNode = null;
                // Returning ContinueTraversal lets the outer traversal go on to this node's
                // descendants.
                return action;
            }
            case 15: {
                layout.PendingScope pendingScope = (layout.PendingScope) value;
                ((ScopeHandler) target).handle(pendingScope);
                pendingScope.complete();
                return Unit.INSTANCE;
            }
            case 16: {
                ReusableGraphicsLayerScope properties = (ReusableGraphicsLayerScope) value;
                ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) target;
                float elevation = element.getElevation();
                // The element's elevation is scaled by density, so at density 2.0 an elevation of 4
                // becomes 8.
                properties.setShadowElevation(properties.getDensity() * elevation);
                properties.setShape(element.getShape());
                boolean clip = element.getClip();
                // Clip is written to the field directly, so the case sets bit 16384 in
                // mutatedFields by hand, and only when the value changes. The other properties go
                // through setters on every call.
                if (properties.clip != clip) {
                    properties.mutatedFields |= 16384;
                    properties.clip = clip;
                }
                properties.setAmbientShadowColor(element.getAmbientColor());
                properties.setSpotShadowColor(element.getSpotColor());
                return Unit.INSTANCE;
            }
            case 17: {
                // Only a non-null Throwable cancels the signal; a null argument leaves it
                // untouched.
                if (((Throwable) value) != null) {
                    ((CancellationSignal) target).cancel();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // The Role is unwrapped to its int value before it is set on the receiver.
                SemanticsPropertiesKt.setRole((SemanticsPropertyReceiver) value, ((Role) target).getValue());
                return Unit.INSTANCE;
            }
            case 19: {
                ((List) value).add((Float) ((State) target).getValue());
                return Boolean.TRUE;
            }
            case 20: {
                AnimationVector4D lab = (AnimationVector4D) value;
                // Clamps each component of the animated Oklab vector before a color is built:
                // lightness and alpha to 0 through 1, and the a and b axes to -0.5 through 0.5.
                // For example, (1.2, -0.7, 0.3, 0.5) becomes (1.0, -0.5, 0.3, 0.5).
                float lightness = lab.getV1();
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float axisA = lab.getV2();
                if (axisA < -0.5f) {
                    axisA = -0.5f;
                }
                if (axisA > 0.5f) {
                    axisA = 0.5f;
                }
                float axisB = lab.getV3();
                if (axisB < -0.5f) {
                    axisB = -0.5f;
                }
                float clampedAxisB = axisB > 0.5f ? 0.5f : axisB;
                float alpha = lab.getV4();
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                float clampedAlpha = !(alpha > 1.0f) ? alpha : 1.0f;
                ColorSpace space = (ColorSpace) target;
                // The clamped Oklab color is converted into the target color space and boxed,
                // because Function1 must return an object.
                long converted = ColorKt.convert(ColorKt.Color(lightness, axisA, clampedAxisB, clampedAlpha, ColorSpaces.INSTANCE.getOklab()), space);
                return ColorKt.box(converted);
            }
            case 21: {
                ReusableGraphicsLayerScope properties = (ReusableGraphicsLayerScope) value;
                SimpleGraphicsLayerModifier modifier = (SimpleGraphicsLayerModifier) target;
                // Copies the modifier's scale, alpha, elevation, rotationZ, camera distance,
                // transform origin, shape, clip, shadow colors and compositing strategy into the
                // reusable scope. Fields written directly set their own mutatedFields bit only on
                // change: 1 for scaleX, 2 for scaleY, 1024 for rotationZ, 2048 for cameraDistance,
                // 4096 for transformOrigin, 16384 for clip and 524288 for compositingStrategy.
                float scaleX = modifier.scaleX;
                if (properties.scaleX != scaleX) {
                    properties.mutatedFields |= 1;
                    properties.scaleX = scaleX;
                }
                float scaleY = modifier.scaleY;
                if (properties.scaleY != scaleY) {
                    properties.mutatedFields |= 2;
                    properties.scaleY = scaleY;
                }
                properties.setAlpha(modifier.alpha);
                properties.setShadowElevation(modifier.shadowElevation);
                float rotationZ = modifier.rotationZ;
                if (properties.rotationZ != rotationZ) {
                    properties.mutatedFields |= 1024;
                    properties.rotationZ = rotationZ;
                }
                float cameraDistance = modifier.cameraDistance;
                if (properties.cameraDistance != cameraDistance) {
                    properties.mutatedFields |= 2048;
                    properties.cameraDistance = cameraDistance;
                }
                long origin = modifier.transformOrigin;
                long currentOrigin = properties.transformOrigin;
                long center = TransformOrigin.Companion.getCenter();
                // transformOrigin is a packed long, so one comparison checks both of its
                // coordinates.
                if (currentOrigin != origin) {
                    properties.mutatedFields |= 4096;
                    properties.transformOrigin = origin;
                }
                properties.setShape(modifier.shape);
                boolean clip = modifier.clip;
                if (properties.clip != clip) {
                    properties.mutatedFields |= 16384;
                    properties.clip = clip;
                }
                properties.setAmbientShadowColor(modifier.ambientShadowColor);
                properties.setSpotShadowColor(modifier.spotShadowColor);
                int compositingStrategy = modifier.compositingStrategy;
                if (properties.compositingStrategy != compositingStrategy) {
                    properties.mutatedFields |= 524288;
                    properties.compositingStrategy = compositingStrategy;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                DrawScope scope = (DrawScope) value;
                GraphicsLayer layer = (GraphicsLayer) target;
                Path path = layer.outlinePath;
                // The layer clips to its outline path only when clipping is on, path clipping is
                // chosen and a path exists. Otherwise the block draws without a clip.
                if (layer.clip && layer.usePathForClip && path != null) {
                    DrawContext drawContext = scope.getDrawContext();
                    // The size is captured before drawing. The finally block restores both the
                    // canvas state and that size even if the draw block throws, so the clip does
                    // not carry over into later drawing.
                    long size = drawContext.getSize();
                    drawContext.getCanvas().save();
                    try {
                        drawContext.getTransform().clipPath(path, 1);
                        layer.getDrawBlock().invoke(scope);
                    } finally {
                        drawContext.getCanvas().restore();
                        drawContext.setSize(size);
                    }
                } else {
                    layer.getDrawBlock().invoke(scope);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                long packed = ((IntSize) value).getPackedValue();
                ((MutableIntState) target).setIntValue((int) (packed >> 32));
                return Unit.INSTANCE;
            }
            case 24: {
                ((GraphicsLayerScope) value).setAlpha(((Number) ((State) target).getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 25: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
                // liveRegion = LiveRegionMode.Polite (the inlined delegated-property setter)
                SemanticsPropertiesKt.setLiveRegion(receiver, 0);
                final SnackbarData snackbarData = (SnackbarData) target;
                Function0 action = new Function0() {
                    @Override
                    public Object invoke() {
                        // Dismisses the snackbar, then reports the action as handled by returning
                        // true.
                        snackbarData.dismiss();
                        return Boolean.TRUE;
                    }
                };
                // The dismiss action has no label; invoking it dismisses the snackbar.
                receiver.set(SemanticsActions.INSTANCE.getDismiss(), new AccessibilityAction(null, action));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind not matched above arrives here, including negative values and values
                // above 25.
                VNode node = (VNode) value;
                GroupComponent group = (GroupComponent) target;
                // The group sees the node before the optional listener does.
                group.markTintForVNode(node);
                Function1 listener = group.invalidateListener;
                if (listener != null) {
                    listener.invoke(node);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
