// SpongeAPI stand-in.
package org.spongepowered.api.item;

import java.util.function.Supplier;

public enum ItemTypes implements ItemType, Supplier<ItemType> {
    AIR, GLASS_BOTTLE, POTION, SPLASH_POTION, LINGERING_POTION;

    public ItemType get() { return this; }
}
