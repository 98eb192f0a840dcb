// SpongeAPI stand-in.
package org.spongepowered.api.data;

public enum Keys {
    FLUID_LEVEL
}
