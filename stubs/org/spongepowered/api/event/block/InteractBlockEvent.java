// SpongeAPI stand-in.
package org.spongepowered.api.event.block;

import java.util.*;

import org.spongepowered.api.data.type.HandType;
import org.spongepowered.api.event.EventContextKeys;
import org.spongepowered.api.util.Tristate;
import org.spongepowered.api.world.server.ServerLocation;

public interface InteractBlockEvent {
    record Cause(Object root) {
        /**
         * Checks only the root, whereas Sponge's Cause searches every object in the cause.
         */
        public <T> Optional<T> first(final Class<T> type) { return Optional.of(this.root).filter(type::isInstance).map(type::cast); }
    }

    record Block(Optional<ServerLocation> location) { }

    interface Secondary {
        record Pre(Cause cause, HandType hand, Block block, Map<String, Object> results) {
            public Pre(final Object source, final HandType hand, final ServerLocation location) {
                this(new Cause(source), hand, new Block(Optional.of(location)), new HashMap<>());
            }

            public Map<EventContextKeys, Optional<HandType>> context() { return Map.of(EventContextKeys.USED_HAND, Optional.of(this.hand)); }
            public void setUseBlockResult(final Tristate result) { this.results.put("useBlockResult", result); }
            public void setUseItemResult(final Tristate result) { this.results.put("useItemResult", result); }
            /**
             * These setters only record values in results, and nothing here reads them back.
             */
            public void setCancelled(final boolean cancelled) { this.results.put("cancelled", cancelled); }
        }
    }
}
