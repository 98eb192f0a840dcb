// SpongeAPI stand-in.
package org.spongepowered.api.util;

public enum Tristate {
    FALSE
}
