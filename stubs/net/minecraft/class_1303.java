// Stand-in for Minecraft's ExperienceOrbEntity (class_1303): its XP repairs damaged Mending gear.
package net.minecraft;

import java.util.Map;

public class class_1303 {
    private final int amount;

    public class_1303(int amount) {
        this.amount = amount;
    }

    /**
     * Only repairs gear, unlike Minecraft, which also adds the leftover XP to the player and
     * removes the orb.
     */
    public void method_5694(class_1657 player) {
        method_35051(player, amount);
    }

    private int method_35051(class_1657 player, int amount) {
        Map.Entry<class_1304, class_1799> entry = class_1890.method_24365(class_1893.field_9101, player, class_1799::method_7986);
        if (entry == null) {
            return amount;
        }
        class_1799 stack = entry.getValue();
        int repaired = Math.min(amount * 2, stack.method_7919());
        stack.method_7974(stack.method_7919() - repaired);
        int left = amount - repaired / 2;
        return left > 0 ? method_35051(player, left) : 0;
    }
}
