// Stand-in for Minecraft's ResourceLocation: a value whose text is the id.
package net.minecraft;

public record class_2960(String id) {
    @Override
    public String toString() {
        return id;
    }
}
