// Stand-in for Minecraft's ClientboundUpdateRecipesPacket.
package net.minecraft;

import java.util.List;

public record class_2788(List<class_1860<?>> method_11998) implements class_2596<Object> {
}
