// Stand-in for net.minecraft.ChatFormatting, not the real class.
package net.minecraft;

/**
 * Only seven of the real enum's constants, so ordinals and names differ from the real
 * ChatFormatting.
 */
public enum ChatFormatting { BLACK, DARK_GRAY, GRAY, WHITE, GREEN, RED, YELLOW }
