// SpongeAPI stand-in.
package org.spongepowered.api.item;

public interface ItemType {
}
