// SpongeAPI stand-in.
package org.spongepowered.api.block;

import java.util.function.Supplier;

public enum BlockTypes implements BlockType, Supplier<BlockType> {
    AIR, CAULDRON, WATER_CAULDRON;

    public BlockType get() { return this; }
}
