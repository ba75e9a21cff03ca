// Stand-in for Minecraft's ScreenHandlerContext (class_3914): a type only.
package net.minecraft;

public interface class_3914 {
}
