// Stand-in for net.minecraft.network.chat.Component, not the real interface: literal or translatable text.
package net.minecraft.network.chat;

public interface Component {
    /** The literal text, or the key of a translatable text (the stand-in loads no language). */
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
