/*
 * Intercepts right-clicks on empty or water cauldrons. A held potion is remembered in memory under
 * the cauldron's world and position, the cauldron becomes a full water cauldron, and the player
 * gets a glass bottle back. A later click on that water cauldron with a glass bottle gives back
 * one copy of the stored potion, empties the cauldron and forgets the entry. Both branches cancel
 * vanilla block and item use so the game does not also act on the click. Stored potions live only
 * in this map, so they do not outlast the plugin instance.
 */
package com.sellevex.sponge;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.spongepowered.api.ResourceKey;
import org.spongepowered.api.block.BlockState;
import org.spongepowered.api.block.BlockType;
import org.spongepowered.api.block.BlockTypes;
import org.spongepowered.api.data.Keys;
import org.spongepowered.api.data.type.HandType;
import org.spongepowered.api.data.type.HandTypes;
import org.spongepowered.api.entity.living.player.server.ServerPlayer;
import org.spongepowered.api.event.EventContextKeys;
import org.spongepowered.api.event.Listener;
import org.spongepowered.api.event.block.InteractBlockEvent;
import org.spongepowered.api.item.ItemType;
import org.spongepowered.api.item.ItemTypes;
import org.spongepowered.api.item.inventory.ItemStack;
import org.spongepowered.api.item.inventory.ItemStackSnapshot;
import org.spongepowered.api.item.inventory.Slot;
import org.spongepowered.api.util.Tristate;
import org.spongepowered.api.world.server.ServerLocation;
import org.spongepowered.math.vector.Vector3i;
import org.spongepowered.plugin.builtin.jvm.Plugin;

/** Lets players pour a potion into a cauldron and bottle the same potion back out. */
@Plugin("expanded_brewery")
public final class SelleVexSponge {
    /**
     * Maps the string from key(location) to a one-item snapshot of the poured potion. Pouring
     * again into the same cauldron overwrites the earlier entry.
     */
    private final Map<String, ItemStackSnapshot> cauldronPotions = new HashMap<>();

    @Listener
    public void onInteractCauldron(final InteractBlockEvent.Secondary.Pre event) {
        final Optional<ServerPlayer> playerOptional = event.cause().first(ServerPlayer.class);
        final Optional<ServerLocation> locationOptional = event.block().location();
        if (playerOptional.isEmpty() || locationOptional.isEmpty()) {
            return;
        }

        final ServerPlayer player = playerOptional.get();
        final ServerLocation location = locationOptional.get();
        if (!isCauldron(location.block().type())) {
            return;
        }

        // Uses the main hand when the event context carries no used hand.
        final HandType hand = event.context()
            .get(EventContextKeys.USED_HAND)
            .orElse(HandTypes.MAIN_HAND.get());
        final Optional<Slot> slotOptional = selectedSlot(player, hand);
        if (slotOptional.isEmpty()) {
            return;
        }

        final Slot slot = slotOptional.get();
        final ItemStack held = slot.peek();
        final String key = key(location);
        // The potion branch is tested first, so clicking a potion on a cauldron that already
        // stores one replaces the stored potion.
        if (isPotion(held.type())) {
            final ItemStack stored = held.copy();
            // Only one potion is stored even when a stack is held, so bottling it back later
            // yields exactly one item.
            stored.setQuantity(1);
            this.cauldronPotions.put(key, stored.asImmutable());
            fillCauldron(location);
            consumeOne(player, slot, held, ItemStack.of(ItemTypes.GLASS_BOTTLE));
            cancelVanillaUse(event);
            return;
        }

        final ItemStackSnapshot stored = this.cauldronPotions.get(key);
        // The WATER_CAULDRON check means that if the block has become a plain cauldron some other
        // way, its entry stays and bottle clicks there do nothing.
        if (stored != null && held.type() == ItemTypes.GLASS_BOTTLE.get()
            && location.block().type() == BlockTypes.WATER_CAULDRON.get()) {
            final ItemStack potion = stored.asMutableCopy();
            potion.setQuantity(1);
            consumeOne(player, slot, held, potion);
            this.cauldronPotions.remove(key);
            location.setBlockType(BlockTypes.CAULDRON.get());
            cancelVanillaUse(event);
        }
    }

    private static boolean isCauldron(final BlockType type) {
        return type == BlockTypes.CAULDRON.get()
            || type == BlockTypes.WATER_CAULDRON.get();
    }

    private static boolean isPotion(final ItemType type) {
        return type == ItemTypes.POTION.get()
            || type == ItemTypes.SPLASH_POTION.get()
            || type == ItemTypes.LINGERING_POTION.get();
    }

    private static Optional<Slot> selectedSlot(final ServerPlayer player, final HandType hand) {
        if (hand == HandTypes.OFF_HAND.get()) {
            return Optional.of(player.inventory().offhand());
        }
        final int selectedSlot = player.inventory().hotbar().selectedSlotIndex();
        return player.inventory().hotbar().slot(selectedSlot);
    }

    /**
     * Takes one item from the slot by writing back a reduced copy, for example 16 bottles become
     * 15, or an empty stack when at most one is held. The replacement is then offered to the whole
     * inventory rather than placed in the same slot.
     */
    private static void consumeOne(final ServerPlayer player, final Slot slot,
                                   final ItemStack held, final ItemStack replacement) {
        if (held.quantity() <= 1) {
            slot.set(ItemStack.empty());
        } else {
            final ItemStack remaining = held.copy();
            remaining.setQuantity(held.quantity() - 1);
            slot.set(remaining);
        }
        player.inventory().offer(replacement);
    }

    private static void fillCauldron(final ServerLocation location) {
        // Asks for fluid level 3 and uses the default water cauldron state if that key cannot be
        // applied.
        final BlockState state = BlockTypes.WATER_CAULDRON.get().defaultState()
            .with(Keys.FLUID_LEVEL, 3)
            .orElse(BlockTypes.WATER_CAULDRON.get().defaultState());
        location.setBlock(state);
    }

    /**
     * Denies both block use and item use as well as cancelling the event, so neither vanilla
     * interaction runs alongside the plugin's change.
     */
    private static void cancelVanillaUse(final InteractBlockEvent.Secondary.Pre event) {
        event.setUseBlockResult(Tristate.FALSE);
        event.setUseItemResult(Tristate.FALSE);
        event.setCancelled(true);
    }

    /**
     * Builds the key from the world key and block coordinates, for example a block at 10, 64, -5
     * in a world keyed minecraft:overworld gives minecraft:overworld:10:64:-5.
     */
    private static String key(final ServerLocation location) {
        final ResourceKey world = location.worldKey();
        final Vector3i pos = location.blockPosition();
        return world.asString() + ":" + pos.x() + ":" + pos.y() + ":" + pos.z();
    }
}
