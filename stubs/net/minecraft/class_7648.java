// Stand-in for Minecraft's PacketSendListener.
package net.minecraft;

public interface class_7648 {
}
