// Stand-in for net.minecraft.network.chat.MutableComponent, not the real class.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    /** The stand-in draws no text, so the style goes nowhere. */
    public MutableComponent m_130940_(ChatFormatting style) { return this; }

    @Override
    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}
