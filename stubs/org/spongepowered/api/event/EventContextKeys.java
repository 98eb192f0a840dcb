// SpongeAPI stand-in.
package org.spongepowered.api.event;

public enum EventContextKeys {
    USED_HAND
}
