// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): MutableIntState, MutableLongState, MutableFloatState, MutableDoubleState and their factories.
package androidx.compose.runtime

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(value) { intValue = value }
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(value) { longValue = value }
}

interface FloatState : State<Float> {
    val floatValue: Float
    override val value: Float get() = floatValue
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float
        get() = floatValue
        set(value) { floatValue = value }
}

interface DoubleState : State<Double> {
    val doubleValue: Double
    override val value: Double get() = doubleValue
}

interface MutableDoubleState : DoubleState, MutableState<Double> {
    override var doubleValue: Double
    override var value: Double
        get() = doubleValue
        set(value) { doubleValue = value }
}

/**
 * Compose keeps snapshot-isolated state records; these four impls each hold one volatile field
 * instead. Every thread and snapshot therefore sees the latest write at once, and only a write
 * that differs from the current value reaches Recomposition.stateWritten.
 */
open class SnapshotMutableIntStateImpl(value: Int) : MutableIntState {
    @Volatile private var current = value
    override var intValue: Int
        get() = current
        set(v) { if (v != current) { current = v; Recomposition.stateWritten() } }
    override fun component1(): Int = intValue
    override fun component2(): (Int) -> Unit = { intValue = it }
}

open class SnapshotMutableLongStateImpl(value: Long) : MutableLongState {
    @Volatile private var current = value
    override var longValue: Long
        get() = current
        set(v) { if (v != current) { current = v; Recomposition.stateWritten() } }
    override fun component1(): Long = longValue
    override fun component2(): (Long) -> Unit = { longValue = it }
}

open class SnapshotMutableFloatStateImpl(value: Float) : MutableFloatState {
    @Volatile private var current = value
    override var floatValue: Float
        get() = current
        set(v) { if (v != current) { current = v; Recomposition.stateWritten() } }
    override fun component1(): Float = floatValue
    override fun component2(): (Float) -> Unit = { floatValue = it }
}

open class SnapshotMutableDoubleStateImpl(value: Double) : MutableDoubleState {
    @Volatile private var current = value
    override var doubleValue: Double
        get() = current
        set(v) { if (v != current) { current = v; Recomposition.stateWritten() } }
    override fun component1(): Double = doubleValue
    override fun component2(): (Double) -> Unit = { doubleValue = it }
}
