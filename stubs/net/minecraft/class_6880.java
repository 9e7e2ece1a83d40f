// Stand-in for Minecraft's RegistryEntry: a value, with its key when it comes from a registry.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T value();

    Optional<class_5321<T>> method_40230();

    default boolean method_40225(class_5321<T> key) { return method_40230().filter(key::equals).isPresent(); }

    static <T> class_6880<T> direct(T value) {
        return new class_6880<>() {
            public T value() { return value; }
            public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
        };
    }

    /**
     * Record equality here; Minecraft references compare by identity.
     */
    record class_6883<T>(class_5321<T> key, T value) implements class_6880<T> {
        public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
    }
}
