// SpongeAPI stand-in.
package org.spongepowered.api.data.type;

public interface HandType {
}
