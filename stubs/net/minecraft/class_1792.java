// Stand-in for Minecraft's Item (class_1792): only its maximum durability.
package net.minecraft;

public class class_1792 {
    private final int maxDamage;

    public class_1792(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    public int method_7841() {
        return maxDamage;
    }
}
