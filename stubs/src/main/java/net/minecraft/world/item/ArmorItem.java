// Stand-in for net.minecraft.world.item.ArmorItem, not the real class: durability and defence from the material.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }

    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41503_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public int m_40404_() { return material.m_7366_(type); }
    public float m_40405_() { return material.m_6651_(); }
    public int m_6473_() { return material.m_6646_(); }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return material.m_6230_().test(repair); }
}
