// Stand-in for an obfuscated LiveData Observer: told each value.
package androidx.lifecycle;

public interface C_2 {
    void onChanged(Object value);
}
