// Stand-in for Minecraft's AnvilScreenHandler (class_1706): the output copies the first input, also when alone, as a rename does (no cost rules).
package net.minecraft;

public class class_1706 extends class_4861 {
    public class_1706() {
        super(null, 0, null, null);
    }

    public void method_24928() {
        class_1799 first = field_22480.method_5438(0);
        field_22479.method_5447(0, first.method_7960() ? class_1799.field_8037 : first.method_7972());
    }
}
