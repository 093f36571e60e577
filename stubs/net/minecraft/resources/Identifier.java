// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;

public record Identifier(String getNamespace, String getPath) {
    /**
     * Invalid strings decode to null here, while Minecraft's codec reports a decode error instead.
     */
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::tryParse, Identifier::toString);
    public static final StreamCodec<ByteBuf, Identifier> STREAM_CODEC = new StreamCodec<>() {};

    public static Identifier fromNamespaceAndPath(String namespace, String path) { return parse(namespace + ":" + path); }

    public static Identifier withDefaultNamespace(String path) { return parse("minecraft:" + path); }

    public static Identifier parse(String id) {
        Identifier parsed = tryParse(id);
        if (parsed == null)
            throw new IllegalArgumentException("Invalid id: " + id);
        return parsed;
    }

    public static Identifier tryParse(String id) {
        int colon = id.indexOf(':');
        String namespace = colon <= 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*") ? new Identifier(namespace, path) : null;
    }

    @Override
    public String toString() { return getNamespace + ":" + getPath; }
}
