// Stand-in for Minecraft's NbtCompound (class_2487): int tags only.
package net.minecraft;

import java.util.TreeMap;

/**
 * Keeps int tags in a key-sorted map, and a missing key reads as 0.
 */
public class class_2487 extends TreeMap<String, Integer> {
    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public int method_10550(String key) {
        return getOrDefault(key, 0);
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public void method_10551(String key) {
        remove(key);
    }
}
