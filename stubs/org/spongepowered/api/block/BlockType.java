// SpongeAPI stand-in.
package org.spongepowered.api.block;

public interface BlockType {
    /**
     * Builds a new state per call, unlike SpongeAPI's implementation-supplied default.
     */
    default BlockState defaultState() { return new BlockState(this, 0); }
}
