package a8;

import functions.Function2;

import internal.FunctionReferenceImpl;

public final class f_2 extends FunctionReferenceImpl implements Function2 {
    /**
     * Function reference to i_2.createSegment with arity 2. Each call builds a fresh j_2 from the
     * id and the previous segment.
     */
    public static final f_2 INSTANCE = new f_2(2, i_2.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        j_2 previous = (j_2) p1;
        int semaphoreSetting = i_2.a;
        return new j_2(id, previous, 0);
    }

    public f_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
