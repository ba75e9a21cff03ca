// Stand-in for Minecraft's Enchantments (class_1893): only MENDING.
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9101 = new class_1887();
}
