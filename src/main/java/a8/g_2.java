package a8;

import functions.Function2;

import internal.FunctionReferenceImpl;

public final class g_2 extends FunctionReferenceImpl implements Function2 {
    /**
     * Behaves the same as f_2: each call returns a new j_2 built from the given id and previous
     * segment.
     */
    public static final g_2 INSTANCE = new g_2(2, i_2.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        j_2 previous = (j_2) p1;
        int semaphoreSetting = i_2.a;
        return new j_2(id, previous, 0);
    }

    public g_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
