// Stand-in for Minecraft's ForgingScreenHandler (class_4861).
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    public final class_1731 field_22479 = new class_1731();
    public final class_1263 field_22480 = new class_1277(2);

    /**
     * Ignores every argument, whereas Minecraft's constructor keeps them and adds the input,
     * output and player slots.
     */
    public class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
    }

    public abstract void method_24928();
}
