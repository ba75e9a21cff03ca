// Stand-in for Minecraft's ScreenHandler (class_1703): the stack held on the cursor.
package net.minecraft;

public abstract class class_1703 {
    private class_1799 cursorStack = class_1799.field_8037;

    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    public class_1799 method_34255() {
        return cursorStack;
    }
}
