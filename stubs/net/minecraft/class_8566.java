// Stand-in for Minecraft's RecipeInputInventory (class_8566), the crafting grid.
package net.minecraft;

public interface class_8566 extends class_1263 {
}
