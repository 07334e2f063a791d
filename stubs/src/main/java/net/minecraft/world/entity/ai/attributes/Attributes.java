// Stand-in for net.minecraft.world.entity.ai.attributes.Attributes, not the real class.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22277_ = new Attribute("generic.follow_range");
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed");
}
