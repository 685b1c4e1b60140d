// Stand-in for Minecraft's ServerGamePacketListenerImpl, only a mixin target here.
package net.minecraft;

public class class_3244 {
}
