/*
 * Registers two mob effects in a deferred register keyed by the mod id. Both are plain harmful
 * effects that differ only in their colour and add no behaviour of their own. REGISTRY has to be
 * attached to a mod event bus for the RegistryObject fields to resolve.
 */
package com.solsalio.moonstone_moontime.effect;

import com.solsalio.moonstone_moontime.MoonstoneMoontime;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {
    public static final DeferredRegister<MobEffect> REGISTRY =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MoonstoneMoontime.MOD_ID);

    public static final RegistryObject<MobEffect> CREEPER_MUTATION =
            REGISTRY.register("creeper_mutation", CreeperMutationEffect::new);
    public static final RegistryObject<MobEffect> MIST_VEIL =
            REGISTRY.register("mist_veil", MistVeilEffect::new);

    private ModEffects() {
    }

    /**
     * Private nested subclass, so instances come only from the supplier handed to
     * REGISTRY.register.
     */
    private static final class CreeperMutationEffect extends MobEffect {
        private CreeperMutationEffect() {
            super(MobEffectCategory.HARMFUL, 0x63C74D);
        }
    }

    private static final class MistVeilEffect extends MobEffect {
        private MistVeilEffect() {
            super(MobEffectCategory.HARMFUL, 0x596574);
        }
    }
}
