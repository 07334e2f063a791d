// Stand-in for net.minecraft.world.item.CreativeModeTab, not the real class: a title, an icon and the listed items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public record ItemDisplayParameters(boolean hasPermissions) { }

    public interface Output {
        void m_246326_(Item item);
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (parameters, output) -> { };

        /** The stand-in shows no tabs, so the title goes nowhere. */
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        icon = builder.icon;
        generator = builder.generator;
    }

    public static Builder builder() { return new Builder(); }

    public ItemStack m_40787_() { return icon.get(); }

    /** Runs the tab's generator and answers the stacks it listed. */
    public List<ItemStack> m_260957_() {
        List<ItemStack> items = new ArrayList<>();
        // The generator reruns on every call with permissions false, while Minecraft's tab builds
        // its list once and returns that stored list.
        generator.m_257865_(new ItemDisplayParameters(false), item -> items.add(new ItemStack(item)));
        return items;
    }
}
