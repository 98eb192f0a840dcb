// SpongeAPI stand-in.
package org.spongepowered.api.util;

public enum Tristate {
    TRUE, FALSE, UNDEFINED
}
