// Stand-in for Minecraft's CraftingInventory (class_1715): the 3x3 crafting grid.
package net.minecraft;

public class class_1715 extends class_1277 implements class_8566 {
    public class_1715() {
        super(9);
    }
}
