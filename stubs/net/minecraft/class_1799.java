// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792(0));
    private final class_1792 item;
    private class_2487 nbt;
    public final Set<class_1887> enchantments = new HashSet<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        // Only the shared empty stack counts as empty here, unlike Minecraft, where any stack of
        // air or with a count of zero or less is empty.
        return this == field_8037;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public int method_7919() {
        return nbt == null ? 0 : nbt.method_10550("Damage");
    }

    public void method_7974(int damage) {
        method_7948().method_10569("Damage", Math.max(0, damage));
    }

    public boolean method_7986() {
        return item.method_7841() > 0 && method_7919() > 0;
    }

    public int method_7936() {
        return item.method_7841();
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        if (nbt != null) {
            copy.method_7948().putAll(nbt);
        }
        copy.enchantments.addAll(enchantments);
        return copy;
    }
}
