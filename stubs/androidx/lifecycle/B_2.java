// Stand-in for an obfuscated LiveData: holds a value; j attaches an observer and hands it the current value.
package androidx.lifecycle;

import java.util.ArrayList;

public class B_2 {
    private final ArrayList<C_2> observers = new ArrayList<>();
    private final Object value;

    public B_2(Object value) {
        this.value = value;
    }

    public void j(C_2 observer) {
        observers.add(observer);
        observer.onChanged(value);
    }
}
