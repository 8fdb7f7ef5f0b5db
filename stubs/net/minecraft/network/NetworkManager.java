// Stand-in for Minecraft 1.12.2's NetworkManager: a connection, which nothing here opens.
package net.minecraft.network;

public class NetworkManager {
}
