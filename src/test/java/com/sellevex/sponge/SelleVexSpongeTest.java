/*
 * Loads the plugin class named as the entrypoint of the expanded_brewery entry in the bundled
 * Sponge plugin metadata. It then drives that class's onInteractCauldron listener with stub
 * right-click events. The player has nine slots, selected slot 1 and an offhand, and the cauldron
 * sits at the origin of an in-memory world map. JUnit 4 makes a new instance per test method, so
 * each test starts with a fresh plugin, player and world. Each use() fills one hand and returns
 * what the listener recorded on the event, where an empty map means the event was left alone.
 */
package com.sellevex.sponge;

import static org.junit.Assert.assertEquals;
import static org.spongepowered.api.block.BlockTypes.*;
import static org.spongepowered.api.data.type.HandTypes.*;
import static org.spongepowered.api.item.ItemTypes.*;
import static org.spongepowered.api.util.Tristate.FALSE;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.spongepowered.api.ResourceKey;
import org.spongepowered.api.block.BlockState;
import org.spongepowered.api.data.type.HandTypes;
import org.spongepowered.api.entity.living.player.server.ServerPlayer;
import org.spongepowered.api.event.block.InteractBlockEvent.Secondary.Pre;
import org.spongepowered.api.item.ItemTypes;
import org.spongepowered.api.item.inventory.ItemStack;
import org.spongepowered.api.world.server.ServerLocation;
import org.spongepowered.math.vector.Vector3i;
import org.spongepowered.plugin.metadata.builtin.MetadataParser;

/** Loads the plugin as the server does and fires block uses at it. */
public final class SelleVexSpongeTest {
    /**
     * This is the exact map the stub event holds after a cancel plus a denied block use and a
     * denied item use; because whole maps are compared, a missing or extra setter call fails.
     */
    private static final Map<String, Object> CANCELLED =
        Map.of("cancelled", true, "useBlockResult", FALSE, "useItemResult", FALSE);

    private final SelleVexSponge plugin;
    /**
     * Selected slot 1 is where use() puts main-hand stacks, so slot 0 stays the first empty slot.
     */
    private final ServerPlayer player = new ServerPlayer(1);
    private final ServerLocation cauldron = new ServerLocation(new ResourceKey("w"), new HashMap<>(), Vector3i.ZERO);

    public SelleVexSpongeTest() throws Exception {
        // Taking the id and entrypoint from the metadata tests that file as well, and a missing id
        // makes orElseThrow fail the constructor.
        this.plugin = (SelleVexSponge) Class.forName(MetadataParser.read(new InputStreamReader(this.getClass()
            .getResourceAsStream("/META-INF/sponge_plugins.json"))).metadata("expanded_brewery").orElseThrow()
            .entrypoint()).getConstructor().newInstance();
        // Unset positions read as air, so the cauldron has to be placed, at fluid level 0.
        this.cauldron.setBlockType(CAULDRON);
    }

    @Test
    public void pouringFillsTheCauldronAndGivesABottle() {
        assertEquals(CANCELLED, this.use(OFF_HAND, POTION, 2, this.cauldron));
        // Pouring two potions from the offhand should leave a full level 3 water cauldron and one
        // potion still in hand.
        assertEquals(new BlockState(WATER_CAULDRON, 3), this.cauldron.block());
        assertEquals(1, this.player.offhand().peek().quantity());
        assertEquals(GLASS_BOTTLE, this.player.slots().get(0).peek().type());
    }

    @Test
    public void bottlingGivesBackThePotionPouredOnce() {
        this.use(MAIN_HAND, SPLASH_POTION, 1, this.cauldron);
        assertEquals(CANCELLED, this.use(MAIN_HAND, GLASS_BOTTLE, 1, this.cauldron));
        assertEquals(SPLASH_POTION, this.player.slots().get(1).peek().type());
        assertEquals(CAULDRON.defaultState(), this.cauldron.block());
        // After a manual refill, bottling is left to vanilla, because a poured potion comes back
        // only once.
        this.cauldron.setBlockType(WATER_CAULDRON);
        assertEquals(Map.of(), this.use(MAIN_HAND, GLASS_BOTTLE, 1, this.cauldron));
    }

    @Test
    public void otherBlocksAndCauldronsWithNothingPouredAreLeftToVanilla() {
        // This location shares the same world map at (1,1,1), which is unset and therefore air.
        final ServerLocation other = new ServerLocation(this.cauldron.worldKey(), this.cauldron.world(), Vector3i.ONE);
        assertEquals(Map.of(), this.use(MAIN_HAND, POTION, 1, other));
        this.use(MAIN_HAND, POTION, 1, this.cauldron);
        other.setBlockType(WATER_CAULDRON);
        assertEquals(Map.of(), this.use(MAIN_HAND, GLASS_BOTTLE, 1, other));
        // An emptied cauldron is left to vanilla even though a potion was poured into it.
        this.cauldron.setBlockType(CAULDRON);
        assertEquals(Map.of(), this.use(MAIN_HAND, GLASS_BOTTLE, 1, this.cauldron));
    }

    private Map<String, Object> use(final HandTypes hand, final ItemTypes type, final int quantity, final ServerLocation location) {
        final ItemStack stack = ItemStack.of(type);
        stack.setQuantity(quantity);
        (hand == MAIN_HAND ? this.player.slots().get(1) : this.player.offhand()).set(stack);
        final Pre event = new Pre(this.player, hand, location);
        this.plugin.onInteractCauldron(event);
        // The map stays empty unless the listener calls a setter.
        return event.results();
    }
}
