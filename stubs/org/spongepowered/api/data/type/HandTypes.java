// SpongeAPI stand-in.
package org.spongepowered.api.data.type;

public enum HandTypes implements HandType {
    MAIN_HAND, OFF_HAND;

    /**
     * Returns the constant itself; Sponge references resolve through a registry.
     */
    public HandType get() { return this; }
}
