// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a MapCodec from a field and its getter.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        /**
         * Takes one field here; the library's group has overloads for up to sixteen fields.
         */
        public <F> Group<O, F> group(RecordCodecBuilder<O, F> field) { return new Group<>(field); }
    }

    public record Group<O, F>(RecordCodecBuilder<O, F> field) {
        public MapCodec<O> apply(Instance<O> instance, Function<F, O> constructor) {
            return new MapCodec<>() {
                public O decode(JsonObject json) { return constructor.apply(field.field.decode(json)); }

                public void encode(O value, JsonObject json) { field.field.encode(field.getter.apply(value), json); }
            };
        }
    }
}
