// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute, not the real class.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String name;

    public Attribute(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
