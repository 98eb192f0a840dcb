// SpongeAPI stand-in.
package org.spongepowered.api.block;

public enum BlockTypes implements BlockType {
    AIR, CAULDRON, WATER_CAULDRON;

    /**
     * Returns the constant itself; Sponge references resolve through a registry.
     */
    public BlockType get() { return this; }
}
