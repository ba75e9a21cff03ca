// Stand-in for Minecraft's AnvilScreenHandler (class_1706): the output copies the first input (no cost rules).
package net.minecraft;

public class class_1706 extends class_4861 {
    public class_1706() {
        super(null, 0, null, null);
    }

    public void method_24928() {
        class_1799 first = field_22480.method_5438(0);
        boolean filled = first != class_1799.field_8037 && field_22480.method_5438(1) != class_1799.field_8037;
        field_22479.method_5447(0, filled ? first.method_7972() : class_1799.field_8037);
    }
}
