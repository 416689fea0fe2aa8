// Bukkit stand-in
package org.bukkit.event.block;

import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent here; Bukkit's BlockPlaceEvent extends BlockEvent.
 */
public class BlockPlaceEvent extends PlayerEvent {
}
