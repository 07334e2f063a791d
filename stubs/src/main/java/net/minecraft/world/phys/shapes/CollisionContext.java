// Stand-in for net.minecraft.world.phys.shapes.CollisionContext, not the real class.
package net.minecraft.world.phys.shapes;

public interface CollisionContext { }
