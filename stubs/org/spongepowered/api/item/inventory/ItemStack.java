// SpongeAPI stand-in.
package org.spongepowered.api.item.inventory;

import org.spongepowered.api.item.*;

public final class ItemStack {
    private ItemStackSnapshot snapshot;

    ItemStack(final ItemStackSnapshot snapshot) { this.snapshot = snapshot; }

    public static ItemStack of(final ItemType type) { return new ItemStack(new ItemStackSnapshot(type, 1)); }
    public static ItemStack empty() { return new ItemStack(new ItemStackSnapshot(ItemTypes.AIR, 0)); }
    public ItemType type() { return this.snapshot.type(); }
    public int quantity() { return this.snapshot.quantity(); }
    /**
     * Accepts any number, whereas Sponge throws above the maximum stack size.
     */
    public void setQuantity(final int quantity) { this.snapshot = new ItemStackSnapshot(this.type(), quantity); }
    public ItemStack copy() { return new ItemStack(this.snapshot); }
    public ItemStackSnapshot asImmutable() { return this.snapshot; }
}
