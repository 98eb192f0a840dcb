// SpongeAPI stand-in.
package org.spongepowered.api.item.inventory;

public final class Slot {
    private ItemStack stack = ItemStack.empty();

    public ItemStack peek() { return this.stack.copy(); }
    /**
     * Always accepts; Sponge's set returns a result and can reject.
     */
    public void set(final ItemStack stack) { this.stack = stack.copy(); }
}
