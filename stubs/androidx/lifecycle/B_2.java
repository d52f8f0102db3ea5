// Stand-in for an obfuscated LiveData: holds a value that never changes; j hands it to the observer at once.
package androidx.lifecycle;

public class B_2 {
    private final Object value;

    public B_2(Object value) {
        this.value = value;
    }

    public void j(C_2 observer) {
        observer.onChanged(value);
    }
}
