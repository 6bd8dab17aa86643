// Unidentified Compose internal used by app/input/ActionHandler case 18 (a semantics value holder); keeps its renamed name until identified.
package props;

public class ValueHolder {
    public Object value;
}
