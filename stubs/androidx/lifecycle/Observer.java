// Stand-in for AndroidX LiveData (lifecycle-livedata-core): only the members the app calls, with the real names.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
