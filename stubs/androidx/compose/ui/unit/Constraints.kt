// Stands in for Compose ui-unit's Constraints (packed into one Long).
package androidx.compose.ui.unit

@JvmInline
value class Constraints(val value: Long)
