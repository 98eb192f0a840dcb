// SpongeAPI stand-in.
package org.spongepowered.api.item.inventory;

import org.spongepowered.api.item.ItemType;

/**
 * Holds only type and count; Sponge snapshots also carry item data.
 */
public record ItemStackSnapshot(ItemType type, int quantity) {
    public ItemStack asMutableCopy() { return new ItemStack(this); }
}
