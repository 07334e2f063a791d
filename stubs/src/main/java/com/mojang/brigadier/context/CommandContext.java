// Stand-in for com.mojang.brigadier.context.CommandContext, not the real class.
package com.mojang.brigadier.context;

/**
 * Holds only the source, without Brigadier's parsed arguments.
 */
public record CommandContext<S>(S getSource) { }
