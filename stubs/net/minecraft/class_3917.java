// Stand-in for Minecraft's ScreenHandlerType (class_3917): a type only.
package net.minecraft;

public class class_3917<T> {
}
