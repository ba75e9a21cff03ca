// Stand-in for the game: after the mods are launched, does each hooked action once and prints the item's tags and maximum durability.
package net.minecraft.client.main;

import net.minecraft.*;

public class Main {
    private static final class_1792 SWORD = new class_1792(250);

    /**
     * Ignores args and runs a fixed demo, unlike Minecraft's Main, which parses the arguments and
     * starts the game client.
     */
    public static void main(String[] args) {
        class_1706 anvil = new class_1706();
        anvil.field_22480.method_5447(0, sword(100, 2));
        anvil.field_22480.method_5447(1, sword(50, 0));
        anvil.method_24928();
        print("anvil, two swords", anvil.field_22479.method_5438(0));
        take("anvil output", anvil, anvil.field_22479.method_5438(0));
        anvil.field_22480.method_5447(1, new class_1799(new class_1792(0)));
        anvil.method_24928();
        print("anvil, sword and a material", anvil.field_22479.method_5438(0));

        class_3803 grindstone = new class_3803();
        grindstone.field_16772.method_5447(0, sword(30, 1));
        grindstone.field_16772.method_5447(1, sword(60, 0));
        grindstone.method_16695();
        take("grindstone output", grindstone, grindstone.field_16773.method_5438(0));

        class_1715 grid = new class_1715();
        class_1731 result = new class_1731();
        grid.method_5447(0, sword(200, 1));
        grid.method_5447(1, sword(150, 0));
        class_1714.method_17399(null, null, null, grid, result);
        take("crafting result", new class_1714(), result.method_5438(0));

        class_1657 player = new class_1657();
        class_1799 armor = sword(100, 0);
        armor.enchantments.add(class_1893.field_9101);
        player.equipment.put(class_1304.field_6174, armor);
        new class_1303(5).method_5694(player);
        print("XP orb picked up", armor);
    }

    private static void take(String action, class_1703 handler, class_1799 stack) {
        handler.method_34254(stack);
        print(action + " taken", handler.method_34255());
    }

    private static class_1799 sword(int damage, int repairs) {
        class_1799 stack = new class_1799(SWORD);
        stack.method_7974(damage);
        if (repairs > 0) {
            stack.method_7969().method_10569("repairnumber", repairs);
        }
        return stack;
    }

    private static void print(String action, class_1799 stack) {
        System.out.println(action + ": " + stack.method_7969() + ", maximum durability " + stack.method_7936());
    }
}
