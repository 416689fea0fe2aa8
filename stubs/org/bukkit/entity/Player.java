// Bukkit stand-in
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.command.CommandSender;

/**
 * Op status is fixed at creation; Bukkit players can be opped later.
 */
public record Player(String getName, InetSocketAddress getAddress, boolean isOp) implements CommandSender {
}
