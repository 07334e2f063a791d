// Stand-in for net.minecraft.client.renderer.ShaderInstance, not the real class.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) { }
