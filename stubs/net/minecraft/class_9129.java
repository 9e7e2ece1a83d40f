// Stand-in for Minecraft's RegistryByteBuf: bytes written, then read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int read;

    public void method_10812(class_2960 id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        // The length is one byte here, while Minecraft writes it as a VarInt.
        written.write(bytes.length);
        written.writeBytes(bytes);
    }

    public class_2960 method_10810() {
        byte[] bytes = written.toByteArray();
        int length = bytes[read++];
        String id = new String(bytes, read, length, StandardCharsets.UTF_8);
        read += length;
        return class_2960.parse(id);
    }
}
