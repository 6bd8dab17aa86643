package app.ui;

/**
 * kind selects a single read or write on state. No case changes kind or state afterwards.
 */
public final class StateSetter2 implements g7.a_2 {
    public final int kind;
    public final b2.i1_2 state;
    
    public StateSetter2(b2.i1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object a() {
        // Kinds 0, 2, 4 and 5 store false; 1 and 3 store true; 6 and 7 store null.
        switch (this.kind) {
            case 0: {
                state.setValue(false);
                return t6.x_2.a;
            }
            
            case 1: {
                state.setValue(true);
                return t6.x_2.a;
            }
            
            case 2: {
                state.setValue(false);
                return t6.x_2.a;
            }
            
            case 3: {
                state.setValue(true);
                return t6.x_2.a;
            }
            
            case 4: {
                state.setValue(false);
                return t6.x_2.a;
            }
            
            case 5: {
                state.setValue(false);
                return t6.x_2.a;
            }
            
            case 6: {
                state.setValue(null);
                return t6.x_2.a;
            }
            
            case 7: {
                state.setValue(null);
                return t6.x_2.a;
            }
            
            case 8: {
                // Wraps the stored g7.c_2 in a new e1.f_2 on every call.
                return new e1.f_2((g7.c_2)state.getValue());
            }
            
            case 9: {
                // Invokes the stored g7.a_2 and returns its result cast to e1.h_2. A stored null
                // throws here.
                return (e1.h_2)((g7.a_2)state.getValue()).a();
            }
            
            case 10: {
                // Returns the stored value as is, which may be null.
                final Boolean value = (Boolean) state.getValue();
                return value;
            }
            
            case 11: {
                final j3.v_2 v_2;
                // A null value reaches b1.b_2.d with the message before a9.c_2 is thrown. Kinds 12
                // and 13 behave the same.
                if ((v_2 = (j3.v_2)state.getValue()) == null) {
                    b1.b_2.d("Required value was null.");
                    throw new a9.c_2(0);
                }
                return v_2;
            }
            
            case 12: {
                final j3.v_2 v_3;
                if ((v_3 = (j3.v_2)state.getValue()) == null) {
                    b1.b_2.d("Required value was null.");
                    throw new a9.c_2(0);
                }
                return v_3;
            }
            
            case 13: {
                final j3.v_2 v_4;
                if ((v_4 = (j3.v_2)state.getValue()) == null) {
                    b1.b_2.d("Required value was null.");
                    throw new a9.c_2(0);
                }
                return v_4;
            }
            
            // Every kind above 13 takes this branch, casting the stored value to x1.e_2.
            default: {
                return (x1.e_2) state.getValue();
            }
        }
    }
}
