/*
 * A two-argument function object that creates the next semaphore segment: invoke unboxes the id
 * and forwards it with the previous segment to the kotlinx.coroutines accessor through reflection,
 * returning the new segment.
 */
package sync;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class SemaphoreCreateSegment extends FunctionReferenceImpl implements Function2 {
    /**
     * Function reference to SemaphoreKt.createSegment with arity 2. Each call builds a fresh SemaphoreSegment from the
     * id and the previous segment.
     */
    public static final SemaphoreCreateSegment INSTANCE = new SemaphoreCreateSegment(2, SemaphoreKt.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object segmentId, Object previousSegment) {
        long id = ((Number) segmentId).longValue();
        Segment previous = (Segment) previousSegment;
        // createSegment is private and SemaphoreSegment package-private in kotlinx.coroutines; its
        // public accessor access$createSegment is synthetic (hidden from javac), so it is called by reflection.
        try {
            // getMethod finds only public methods, and the accessor is static, so invoke gets a
            // null receiver; the lookup is repeated on every call.
            return SemaphoreKt.class.getMethod("access$createSegment", long.class, Class.forName("kotlinx.coroutines.sync.SemaphoreSegment"))
                    .invoke(null, id, previous);
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside createSegment arrives as InvocationTargetException, a
            // ReflectiveOperationException, so it too is rethrown wrapped here.
            throw new IllegalStateException(e);
        }
    }

    public SemaphoreCreateSegment(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
