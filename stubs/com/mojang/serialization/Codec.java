// Stand-in for DataFixerUpper's Codec: reads a value from JSON and writes it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface Codec<A> {
    A decode(JsonElement json);

    JsonElement encode(A value);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            public A decode(JsonObject json) {
                // A missing key throws here; the library returns an error result.
                if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
                return codec.decode(json.get(name));
            }

            public void encode(A value, JsonObject json) { json.add(name, codec.encode(value)); }
        };
    }
}
