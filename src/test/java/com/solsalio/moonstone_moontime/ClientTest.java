/*
 * Drives the client against the test host: a server command sets or clears the moon, one tick
 * carries the change to ClientMoonState, and each test then checks what the client draws or
 * applies. Draws are read from the shared Tesselator list, so checks clear it first, and each test
 * ends with no moon or undoes what it added.
 */
package com.solsalio.moonstone_moontime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.effect.ModEffects;
import com.solsalio.moonstone_moontime.moon.EclipseRuntime;
import com.solsalio.moonstone_moontime.moon.MoonType;
import com.solsalio.moonstone_moontime.network.ClientMoonState;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * This is shared with the Tesselator, so draws from every render pile up here until the list
     * is cleared.
     */
    private static final List<Tesselator.Draw> DRAWS = Tesselator.m_85913_().draws;

    private static void setMoon(String id) {
        // A null id clears the moon; the single tick lets the server's sync reach the client
        // before anything is asserted.
        TestHost.run(id == null ? "moontime clear" : "moontime set " + id);
        TestHost.tick(1);
    }

    private static GuiGraphics renderHud() {
        DRAWS.clear();
        GuiGraphics graphics = new GuiGraphics(854, 480);
        TestHost.CLIENT.f_91065_.m_280421_(graphics, 0.0F);
        return graphics;
    }

    @Test
    void loginAndEveryChangeBringTheMoonToTheClient() {
        setMoon("blood_moon");
        // Forcing the client back to NONE shows that the moon asserted below comes from the login
        // sync and not from the earlier set.
        ClientMoonState.set(MoonType.NONE, 0.05D, 3, 1.0D, 1.0D, 1.0D, 0.0D);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(TestHost.PLAYER));
        // The moon is still NONE right after the login event, because the synced moon is applied
        // only on the next client tick.
        assertEquals(MoonType.NONE, ClientMoonState.moon());
        TestHost.CLIENT.tick();
        assertEquals(MoonType.BLOOD_MOON, ClientMoonState.moon());

        setMoon("eclipse");
        assertEquals(MoonType.ECLIPSE, ClientMoonState.moon());
        assertEquals(0.04F, ClientMoonState.filterRed(), 1e-6);
        assertEquals(0.09F, ClientMoonState.filterBlue(), 1e-6);
        // Under the eclipse a block light of 10 comes back as 7; with no moon, 10 stays 10.
        assertEquals(7, EclipseRuntime.reduceBlockLight(10));
        setMoon(null);
        assertEquals(10, EclipseRuntime.reduceBlockLight(10));
    }

    @Test
    void theFilterMultipliesTheScreenBelowTheHud() {
        setMoon("blood_moon");
        renderHud();
        assertEquals(1, DRAWS.size());
        Tesselator.Draw quad = DRAWS.get(0);
        assertEquals(4, quad.vertices().size());
        BufferBuilder.Vertex corner = quad.vertices().get(1);
        assertEquals(854.0F, corner.x());
        // Vertex 1 sits on the right screen edge at x 854, and its colour is the blood-moon tint.
        assertEquals(0.892F, corner.red(), 1e-4);
        assertEquals(0.3376F, corner.green(), 1e-4);
        assertEquals(0.316F, corner.blue(), 1e-4);
        // DST_COLOR with ZERO makes each pixel the quad colour times what is already on screen, so
        // the filter multiplies instead of overlaying. Afterwards depth test and depth mask are on
        // and blending is off.
        assertEquals(GlStateManager.SourceFactor.DST_COLOR, quad.sourceFactor());
        assertEquals(GlStateManager.DestFactor.ZERO, quad.destFactor());
        assertTrue(RenderSystem.depthTest && RenderSystem.depthMask && !RenderSystem.blend);

        setMoon(null);
        renderHud();
        assertTrue(DRAWS.isEmpty());
    }

    @Test
    void theMoonTextureIsDrawnAfterTheSkyAndTheFogIsTinted() {
        for (String id : List.of("blood_moon", "eclipse", "creeper_moon", "peace_moon")) {
            setMoon(id);
            DRAWS.clear();
            PoseStack pose = new PoseStack();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_WEATHER, pose, 0.0F));
            // Nothing is drawn at AFTER_WEATHER. The texture is drawn only at AFTER_SKY, and
            // pose.clear() returning true means every push was popped.
            assertTrue(DRAWS.isEmpty());
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, pose, 0.0F));
            assertEquals("textures/environment/" + id + ".png", DRAWS.get(0).texture().path());
            assertNotNull(getClass().getResource("/assets/moonstone_moontime/textures/environment/" + id + ".png"));
            assertTrue(pose.clear());
        }

        // peace_moon is still active from the loop's last pass. For green: 0.8 × 0.38 + 0.8 × 0.58
        // × 0.62 = 0.304 + 0.28768 = 0.59168, so the fog is blended toward the tinted colour at
        // strength 0.62.
        ViewportEvent.ComputeFogColor fog = new ViewportEvent.ComputeFogColor(0.8F, 0.8F, 0.8F);
        MinecraftForge.EVENT_BUS.post(fog);
        float strength = 0.62F;
        assertEquals(0.8F * (1 - strength) + 0.8F * 0.58F * strength, fog.getGreen(), 1e-5);

        ClientLevel overworld = TestHost.CLIENT.f_91073_;
        // A level built on DimensionType(false) gets no moon texture even while a moon is active.
        // The original level is put back straight away so later tests keep it.
        TestHost.CLIENT.f_91073_ = new ClientLevel(new DimensionType(false));
        DRAWS.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, new PoseStack(), 0.0F));
        assertTrue(DRAWS.isEmpty());
        TestHost.CLIENT.f_91073_ = overworld;

        setMoon(null);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, new PoseStack(), 0.0F));
        assertTrue(DRAWS.isEmpty());
    }

    @Test
    void anEclipseNightDimsGammaAndDayRestoresIt() {
        TestHost.CLIENT.f_91066_.m_231927_().m_231514_(0.8D);
        setMoon("eclipse");
        // Set moves the time to 13000 within the day, so adding 5000 gives 18000, a night, where
        // gamma is held at ECLIPSE_MIN_BRIGHTNESS.
        TestHost.level().m_8615_(TestHost.level().m_46468_() + 5000L);
        TestHost.tick(1);
        assertEquals(MoontimeConfig.ECLIPSE_MIN_BRIGHTNESS.get(), TestHost.CLIENT.f_91066_.m_231927_().m_231551_(), 1e-3);
        // A further 12000 lands on 6000 of the next day, and gamma returns to exactly the 0.8 set
        // above.
        TestHost.level().m_8615_(TestHost.level().m_46468_() + 12000L);
        TestHost.tick(1);
        assertEquals(0.8D, TestHost.CLIENT.f_91066_.m_231927_().m_231551_());
        setMoon(null);
    }

    @Test
    void theMistVeilHidesTheHudBehindDarkMist() {
        setMoon("blood_moon");
        LocalPlayer player = TestHost.CLIENT.f_91074_;
        player.m_7292_(new MobEffectInstance(ModEffects.MIST_VEIL.get(), 60));
        GuiGraphics graphics = renderHud();
        player.m_21195_(ModEffects.MIST_VEIL.get());
        // The effect is removed only after the frame was drawn with it, so it cannot leak into
        // other tests. While veiled, the filter quad is skipped and five black fills cover the
        // screen: first the whole screen, then 122-wide side bands and 60-tall top and bottom
        // bands drawn on top of it, so the edges end darkest.
        assertTrue(DRAWS.isEmpty());
        assertEquals(List.of(new GuiGraphics.Fill(0, 0, 854, 480, 0xC9000000), new GuiGraphics.Fill(0, 0, 122, 480, 0x50000000),
                new GuiGraphics.Fill(732, 0, 854, 480, 0x50000000), new GuiGraphics.Fill(122, 0, 732, 60, 0x38000000),
                new GuiGraphics.Fill(122, 420, 732, 480, 0x38000000)), graphics.fills);
        setMoon(null);
    }

    @Test
    void aPlayerInFullShadowMithrilIsNotRenderedAtNight() {
        LocalPlayer player = TestHost.CLIENT.f_91074_;
        TestHost.wearFullMithril(player);
        TestHost.level().m_8615_(18000L);
        TestHost.tick(1);
        // At 18000 the Pre event is cancelled (post returns true), so the player is not rendered.
        // At 30000, which is 6000 of the next day, it is not cancelled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
        TestHost.level().m_8615_(30000L);
        TestHost.tick(1);
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
        // Once the boots are gone the player renders again at night, so all four pieces are
        // needed. The remaining pieces are cleared for later tests.
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        TestHost.level().m_8615_(18000L);
        TestHost.tick(1);
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
    }
}
