// Stand-in for Minecraft's Recipe.
package net.minecraft;

public record class_1860<C>(class_2960 method_8114, class_3956<?> method_17716) {
}
