/*
 * Registers the /moontime command, gated by m_6761_(2) on the source, with set, clear and status
 * branches over MoonManager. The set branch builds one literal per MoonType other than NONE, jumps
 * the time to that day's night and stores the moon. The clear branch stores NONE, and status
 * reports the moon and the time within the day.
 */
package com.solsalio.moonstone_moontime.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.solsalio.moonstone_moontime.moon.MoonManager;
import com.solsalio.moonstone_moontime.moon.MoonType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public final class MoontimeCommand {
    private MoontimeCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.m_82127_("moontime")
                .requires(source -> source.m_6761_(2));

        LiteralArgumentBuilder<CommandSourceStack> set = Commands.m_82127_("set");
        for (MoonType moon : MoonType.values()) {
            if (moon == MoonType.NONE) {
                continue;
            }

            // With a day time of 50000, integer division gives 2 days, so the time becomes 48000 +
            // 13000 = 61000.
            set.then(Commands.m_82127_(moon.id()).executes(context -> {
                // Jump to the start of the current day's night (tick 13000).
                context.getSource().m_81377_().m_129783_().m_8615_(
                        (context.getSource().m_81377_().m_129783_().m_46468_() / 24000L) * 24000L + 13000L);
                // Both set and clear mark the night as evaluated before storing the moon through
                // MoonManager.set.
                MoonManager.markCurrentNightEvaluated(context.getSource().m_81377_());
                MoonManager.set(context.getSource().m_81377_(), moon);
                // Feedback passes true here and in clear, but false in status.
                context.getSource().m_288197_(() -> Component.m_237113_("Moontime set to: " + moon.id()), true);
                return 1;
            }));
        }

        root.then(set);
        root.then(Commands.m_82127_("clear").executes(context -> {
            MoonManager.markCurrentNightEvaluated(context.getSource().m_81377_());
            MoonManager.set(context.getSource().m_81377_(), MoonType.NONE);
            context.getSource().m_288197_(() -> Component.m_237113_("Moontime cleared."), true);
            return 1;
        }));

        root.then(Commands.m_82127_("status").executes(context -> {
            MoonType current = MoonManager.get(context.getSource().m_81377_());
            // Only the position within the 24000-tick day is shown, so a day time of 61000 shows
            // as 13000.
            long timeOfDay = context.getSource().m_81377_().m_129783_().m_46468_() % 24000L;
            context.getSource().m_288197_(() -> Component.m_237113_("Active moon: " + current.id() + " | dayTime: " + timeOfDay), false);
            return 1;
        }));

        dispatcher.register(root);
    }
}
