// Stand-in for top.theillusivec4.curios.api.type.capability.ICurioItem, not the real interface.
package top.theillusivec4.curios.api.type.capability;

/**
 * Empty, though Curios declares default hook methods.
 */
public interface ICurioItem { }
