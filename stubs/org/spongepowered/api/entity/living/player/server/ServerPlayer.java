// SpongeAPI stand-in; here a player is its own inventory.
package org.spongepowered.api.entity.living.player.server;

import java.util.*;
import java.util.stream.Stream;

import org.spongepowered.api.item.inventory.*;

public record ServerPlayer(Slot offhand, List<Slot> slots, int selectedSlotIndex) {
    public ServerPlayer(final int selectedSlotIndex) { this(new Slot(), Stream.generate(Slot::new).limit(9).toList(), selectedSlotIndex); }

    public ServerPlayer inventory() { return this; }
    public ServerPlayer hotbar() { return this; }
    public Optional<Slot> slot(final int index) { return this.slots.stream().skip(index).findFirst(); }

    public void offer(final ItemStack stack) {
        // Only fills the first empty slot and otherwise drops the stack, whereas Sponge's offer
        // merges stacks.
        this.slots.stream().filter(slot -> slot.peek().quantity() == 0).findFirst().ifPresent(slot -> slot.set(stack));
    }
}
