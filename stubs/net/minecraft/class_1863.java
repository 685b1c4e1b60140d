// Stand-in for Minecraft's RecipeManager, only a mixin target here.
package net.minecraft;

public class class_1863 {
}
