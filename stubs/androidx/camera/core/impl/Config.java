// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl;

import java.util.Set;

public interface Config {
    boolean containsOption(Option<?> id);

    <ValueT> ValueT retrieveOption(Option<ValueT> id);

    <ValueT> ValueT retrieveOption(Option<ValueT> id, ValueT valueIfMissing);

    Set<Option<?>> listOptions();

    final class Option<T> {
        private final String id;
        private final Class<T> valueClass;

        private Option(String id, Class<T> valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        @SuppressWarnings("unchecked")
        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id, (Class<T>) valueClass);
        }

        public String getId() {
            return id;
        }

        public Class<T> getValueClass() {
            return valueClass;
        }

        /**
         * Equal by id alone; CameraX's Option also compares value class and token.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof Option && ((Option<?>) o).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public String toString() {
            return "Option{id=" + id + "}";
        }
    }
}
