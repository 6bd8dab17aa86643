package a8;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class g_2 extends FunctionReferenceImpl implements Function2 {
    /**
     * Behaves the same as f_2: each call returns a new SemaphoreSegment built from the given id and previous
     * segment.
     */
    public static final g_2 INSTANCE = new g_2(2, SemaphoreKt.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        Segment previous = (Segment) p1;
        // createSegment is private and SemaphoreSegment package-private in kotlinx.coroutines; its
        // public accessor access$createSegment is synthetic (hidden from javac), so it is called by reflection.
        try {
            return SemaphoreKt.class.getMethod("access$createSegment", long.class, Class.forName("kotlinx.coroutines.sync.SemaphoreSegment"))
                    .invoke(null, id, previous);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public g_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
