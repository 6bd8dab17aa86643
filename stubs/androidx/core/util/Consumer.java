// Stands in for androidx.core's Consumer (androidx.core is an AAR this build does not unpack).
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
