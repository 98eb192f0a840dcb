// SpongeAPI stand-in.
package org.spongepowered.api.world.server;

import java.util.Map;

import org.spongepowered.api.ResourceKey;
import org.spongepowered.api.block.*;
import org.spongepowered.math.vector.Vector3i;

public record ServerLocation(ResourceKey worldKey, Map<Vector3i, BlockState> world, Vector3i blockPosition) {
    public BlockState block() { return this.world.getOrDefault(this.blockPosition, BlockTypes.AIR.defaultState()); }
    /**
     * Always stores the state and returns nothing, whereas Sponge's setBlock reports success as a
     * boolean.
     */
    public void setBlock(final BlockState state) { this.world.put(this.blockPosition, state); }
    public void setBlockType(final BlockType type) { this.setBlock(type.defaultState()); }
}
