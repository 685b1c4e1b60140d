// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft;

public class class_3244 {
}
