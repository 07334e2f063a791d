/*
 * Replaces the result of LightEngine's m_7768_ with EclipseRuntime.reduceBlockLight of it, after
 * the original body has run for the given BlockPos, but only when the engine is a
 * BlockLightEngine; any other engine keeps its own value.
 */
package com.solsalio.moonstone_moontime.mixin;

import com.solsalio.moonstone_moontime.moon.EclipseRuntime;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.lighting.BlockLightEngine;
import net.minecraft.world.level.lighting.LightEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Routes every block-light query through EclipseRuntime, so the eclipse lowers the real block
 * light on server and client. The sky layer shares this method and is left alone.
 */
@Mixin(LightEngine.class)
public abstract class LightEngineMixin {
    /**
     * remap = false keeps the target name exactly as written, and cancellable is required before
     * setReturnValue may be called.
     */
    @Inject(method = "m_7768_", at = @At("RETURN"), cancellable = true, remap = false)
    private void moonstone_moontime$reduceBlockLight(BlockPos pos, CallbackInfoReturnable<Integer> callback) {
        // The cast to Object is needed because the compiler sees this mixin class, which is
        // unrelated to BlockLightEngine, and would reject the instanceof.
        if ((Object) this instanceof BlockLightEngine) {
            callback.setReturnValue(EclipseRuntime.reduceBlockLight(callback.getReturnValue()));
        }
    }
}
