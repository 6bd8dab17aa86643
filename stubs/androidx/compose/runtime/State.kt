// Stands in for Compose runtime's State / MutableState / mutableStateOf (Compose is a stand-in here).
package androidx.compose.runtime

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class StandInMutableState<T>(override var value: T) : MutableState<T>

fun <T> mutableStateOf(value: T): MutableState<T> = StandInMutableState(value)
