/*
 * Checks what mod loading leaves behind: register contents and their order, the creative tab, the
 * effect categories, the server config, the network channel, the first HUD overlay, and the
 * command and fall handlers being subscribed. TestHost.level() is called first so that loading has
 * run before anything is read.
 */
package com.solsalio.moonstone_moontime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.effect.ModEffects;
import com.solsalio.moonstone_moontime.network.SyncMoonPacket;
import com.solsalio.moonstone_moontime.registry.ModBlocks;
import com.solsalio.moonstone_moontime.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

class LoadingTest {
    private static List<String> ids(DeferredRegister<?> register) {
        // Only paths are taken, in registration order, so any reorder or rename in a register
        // breaks the list comparisons.
        return register.getEntries().stream().map(entry -> entry.getId().path()).toList();
    }

    @Test
    void loadingRegistersEverythingAndSubscribesTheHandlers() {
        TestHost.level();
        assertEquals(List.of("scorching_pulse", "tidal_diamond", "roaring_crystal", "shadow_mithril", "crystal_bomb", "tidal_diamond_block"), ids(ModBlocks.REGISTRY));
        ModBlocks.REGISTRY.getEntries().forEach(block -> assertTrue(block.get().m_49966_() != null));
        // The first six item ids repeat the blocks in the same order, and the standalone items
        // follow.
        assertEquals(List.of("scorching_pulse", "tidal_diamond", "roaring_crystal", "shadow_mithril", "crystal_bomb", "tidal_diamond_block",
                "tidal_diamond_gem", "roaring_crystal_shard", "raw_mithril", "mithril_ingot", "scorching_fragment", "lava_amulet",
                "shadow_mithril_helmet", "shadow_mithril_chestplate", "shadow_mithril_leggings", "shadow_mithril_boots", "gravity_staff"), ids(ModItems.REGISTRY));

        List<ItemStack> listed = ModItems.MOONSTONE_TAB.get().m_260957_();
        // The tab lists every registered item in registration order and shows the gravity staff as
        // its icon.
        assertEquals(ModItems.REGISTRY.getEntries().stream().map(entry -> entry.get()).toList(), listed.stream().map(ItemStack::m_41720_).toList());
        assertSame(ModItems.GRAVITY_STAFF.get(), ModItems.MOONSTONE_TAB.get().m_40787_().m_41720_());
        assertEquals("moonstone_items", ModItems.MOONSTONE_TAB.getId().path());
        assertEquals(MobEffectCategory.HARMFUL, ModEffects.CREEPER_MUTATION.get().m_19483_());
        assertEquals(MobEffectCategory.HARMFUL, ModEffects.MIST_VEIL.get().m_19483_());

        assertTrue(ModLoadingContext.get().configs.contains(new ModConfig(ModConfig.Type.SERVER, MoontimeConfig.SPEC, "moonstone_moontime")));
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("moonstone_moontime", "main"));
        // The channel uses protocol "4" and has SyncMoonPacket as its only message, at index 0;
        // moon_filter is the first overlay.
        assertEquals("4", channel.protocol());
        assertEquals(Map.of(SyncMoonPacket.class, 0), channel.indices());
        assertEquals(new ResourceLocation("moonstone_moontime", "moon_filter"), ForgeGui.OVERLAYS.get(0).id());

        // MoontimeEvents registered the command when the server started; EquipmentEvents hears a fall.
        assertEquals(1, TestHost.run("moontime status").size());
        Zombie zombie = EntityType.ZOMBIE.m_20615_(TestHost.level());
        // The no-fall tag holds exactly the level's current m_46467_ value and the fall is still
        // cancelled, so a value equal to it counts.
        zombie.getPersistentData().m_128356_("MoonstoneNoFallUntil", TestHost.level().m_46467_());
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(zombie, 5.0F, 1.0F)));
    }
}
