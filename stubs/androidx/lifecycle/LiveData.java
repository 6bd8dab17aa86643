// Stand-in for AndroidX LiveData (lifecycle-livedata-core): only the members the app calls, with the real names.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private volatile Object mData;
    private final List<Observer<? super T>> observers = new ArrayList<>();

    public LiveData(T value) {
        mData = value;
    }

    public LiveData() {
        mData = NOT_SET;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object data = mData;
        return data != NOT_SET ? (T) data : null;
    }

    public boolean isInitialized() {
        return mData != NOT_SET;
    }

    protected void setValue(T value) {
        // Runs on any thread, unlike LiveData, which throws IllegalStateException when setValue is
        // called off the main thread.
        mData = value;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    protected void postValue(T value) {
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.post(() -> setValue(value));
    }

    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
        if (mData != NOT_SET) {
            observer.onChanged(getValue());
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }
}
