// Stand-in for net.minecraft.world.entity.player.Player, not the real class: messages, cooldowns, stats and carried items.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>("player", (type, level) -> null);

    public enum BedSleepingProblem { NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE }

    public record Message(Component text, boolean actionBar) { }

    /** The main inventory's stacks beside the hands and armour. */
    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public boolean creative;

    protected Player(Level level) { super(TYPE, level); }

    /**
     * Keeps each message in messages, whereas Minecraft's base Player does nothing here and its
     * server player sends it to the client.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return creative; }
    /**
     * Counts the stat here, while Minecraft's base Player ignores the award and only its server
     * player keeps counts.
     */
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    /** PlayerTickEvent START, the living tick, the carried items' inventory tick and the cooldowns, then END. */
    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        int slot = 0;
        for (ItemStack stack : List.copyOf(inventory)) tickItem(stack, slot++, false);
        for (EquipmentSlot equipmentSlot : EquipmentSlot.values()) tickItem(m_6844_(equipmentSlot), equipmentSlot.ordinal(), equipmentSlot == EquipmentSlot.MAINHAND);
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    private void tickItem(ItemStack stack, int slot, boolean selected) {
        if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, m_9236_(), this, slot, selected);
    }
}
