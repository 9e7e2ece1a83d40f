// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public record class_2960(String namespace, String path) {
    public static final Codec<class_2960> field_25139 = new Codec<>() {
        public class_2960 decode(JsonElement json) { return parse(json.getAsString()); }
        public JsonElement encode(class_2960 id) { return new JsonPrimitive(id.toString()); }
    };

    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }

    /**
     * There are no character checks here, unlike Minecraft, which rejects invalid ids.
     */
    public static class_2960 parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String method_12836() { return namespace; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
