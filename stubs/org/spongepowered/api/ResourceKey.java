// SpongeAPI stand-in.
package org.spongepowered.api;

public record ResourceKey(String asString) {
}
