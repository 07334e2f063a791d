// Stand-in for net.minecraft.network.chat.MutableComponent, not the real class.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private ChatFormatting style;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }
    public ChatFormatting style() { return style; }
    public boolean translatable() { return translatable; }

    @Override
    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}
