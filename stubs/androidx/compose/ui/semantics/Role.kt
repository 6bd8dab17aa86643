// Stand-in for Jetpack Compose ui semantics Role (androidx.compose.ui.semantics.Role).
package androidx.compose.ui.semantics

@JvmInline
value class Role(val value: Int) {
    companion object {
        @get:JvmName("getButton") val Button = Role(0)
        @get:JvmName("getCheckbox") val Checkbox = Role(1)
        @get:JvmName("getSwitch") val Switch = Role(2)
        @get:JvmName("getRadioButton") val RadioButton = Role(3)
        @get:JvmName("getTab") val Tab = Role(4)
        @get:JvmName("getImage") val Image = Role(5)
        @get:JvmName("getDropdownList") val DropdownList = Role(6)
    }
}
