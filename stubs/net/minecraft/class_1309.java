// Stand-in for Minecraft's LivingEntity (class_1309): its equipped stacks.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 {
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
}
