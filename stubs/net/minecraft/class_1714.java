// Stand-in for Minecraft's CraftingScreenHandler (class_1714): only the repair recipe.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1714 extends class_1703 {
    public static void method_17399(class_1703 handler, class_1937 world, class_1657 player, class_8566 grid, class_1731 result) {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < 9; ++i) {
            if (!grid.method_5438(i).method_7960()) {
                stacks.add(grid.method_5438(i));
            }
        }
        class_1799 output = class_1799.field_8037;
        class_1792 item = stacks.isEmpty() ? null : stacks.get(0).method_7909();
        if (stacks.size() == 2 && stacks.get(1).method_7909() == item && item.method_7841() > 0) {
            output = new class_1799(item);
            // Damage is summed without the 5% bonus of Minecraft's repair recipe. A negative sum
            // is clamped to 0 by method_7974.
            output.method_7974(stacks.get(0).method_7919() + stacks.get(1).method_7919() - item.method_7841());
        }
        result.method_5447(0, output);
    }
}
