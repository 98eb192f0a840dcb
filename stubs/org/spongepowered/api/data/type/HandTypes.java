// SpongeAPI stand-in.
package org.spongepowered.api.data.type;

import java.util.function.Supplier;

public enum HandTypes implements HandType, Supplier<HandType> {
    MAIN_HAND, OFF_HAND;

    public HandType get() { return this; }
}
