// SpongeAPI stand-in.
package org.spongepowered.api.block;

import java.util.Optional;

import org.spongepowered.api.data.Keys;

public record BlockState(BlockType type, int fluidLevel) {
    /**
     * Ignores the key and never gives empty; Sponge gives empty for unsupported keys.
     */
    public Optional<BlockState> with(final Keys key, final int level) { return Optional.of(new BlockState(this.type, level)); }
}
