// SpongeAPI stand-in.
package org.spongepowered.api.event;

public @interface Listener {
}
