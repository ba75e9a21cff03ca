// Stand-in for Minecraft's EnchantmentHelper (class_1890).
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public class class_1890 {
    public static Map.Entry<class_1304, class_1799> method_24365(class_1887 enchantment, class_1309 entity, Predicate<class_1799> condition) {
        // Returns the first matching slot, where Minecraft picks a random one among all matching
        // slots.
        for (Map.Entry<class_1304, class_1799> entry : entity.equipment.entrySet()) {
            if (entry.getValue().enchantments.contains(enchantment) && condition.test(entry.getValue())) {
                return entry;
            }
        }
        return null;
    }
}
