// Stand-in for Minecraft's ResourceLocation.
package net.minecraft;

/**
 * Stores the id unchecked, unlike Minecraft, which rejects invalid characters.
 */
public record class_2960(String id) {
    @Override
    public String toString() {
        return id;
    }
}
