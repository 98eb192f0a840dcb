// SpongeAPI stand-in.
package org.spongepowered.api.item;

public enum ItemTypes implements ItemType {
    AIR, GLASS_BOTTLE, POTION, SPLASH_POTION, LINGERING_POTION;

    /**
     * Returns the constant itself; Sponge references resolve through a registry.
     */
    public ItemType get() { return this; }
}
