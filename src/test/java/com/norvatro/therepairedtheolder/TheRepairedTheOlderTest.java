/*
 * Runs the mod's hooks on the stubbed anvil, grindstone, crafting grid, cursor and XP orb, and
 * checks the NBT tags they leave behind. Each action helper fills two input slots, runs the
 * handler's update and returns the output's tags. pickUp puts staged tags on the cursor so they
 * get settled. orb lets five XP repair a Mending stack. Settings are changed by rewriting the
 * config file and calling onInitialize again, and defaults() resets them after every test so no
 * switch leaks into the next one.
 */
package com.norvatro.therepairedtheolder;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TheRepairedTheOlderTest {
    /**
     * The same relative config folder that the stub FabricLoader gives, so the tests edit the file
     * that onInitialize loads.
     */
    static final Path FILE = Path.of("config/therepairedtheolder.json");
    /**
     * Maximum durability 250 keeps the durability numbers in maxDamageFallsWithRepairsAndMendings
     * round.
     */
    static final class_1792 SWORD = new class_1792(250);

    static class_1799 sword(String key, int value) {
        class_1799 stack = new class_1799(SWORD);
        // Setting damage creates the tag compound, so method_7969 on the next line is never null.
        stack.method_7974(100);
        if (key != null) {
            stack.method_7969().method_10569(key, value);
        }
        return stack;
    }

    static void settings(String json) throws Exception {
        Files.writeString(FILE, json);
        // Running the entrypoint again makes the mod load the file just written.
        new TheRepairedTheOlder().onInitialize();
    }

    static class_2487 put(class_1263 input, class_1263 output, Runnable update, class_1799 first, class_1799 second) {
        input.method_5447(0, first);
        input.method_5447(1, second);
        update.run();
        return output.method_5438(0).method_7969();
    }

    static class_2487 anvil(class_1799 first, class_1799 second) {
        class_1706 anvil = new class_1706();
        return put(anvil.field_22480, anvil.field_22479, anvil::method_24928, first, second);
    }

    static class_2487 grind(class_1799 first, class_1799 second) {
        class_3803 grindstone = new class_3803();
        return put(grindstone.field_16772, grindstone.field_16773, grindstone::method_16695, first, second);
    }

    static class_2487 craft(class_1799 first, class_1799 second) {
        class_1715 grid = new class_1715();
        class_1731 result = new class_1731();
        // The stub recipe never reads the handler, world or player, so null is passed for them.
        return put(grid, result, () -> class_1714.method_17399(null, null, null, grid, result), first, second);
    }

    static class_2487 pickUp(class_2487 staged) {
        class_1799 stack = new class_1799(SWORD);
        // The staged tags go onto a fresh sword, which is then put on the cursor, where the mod
        // settles them.
        stack.method_7948().putAll(staged);
        new class_1714().method_34254(stack);
        return stack.method_7969();
    }

    static class_2487 orb(class_1799 worn) {
        class_1657 player = new class_1657();
        // The orb only finds stacks that carry Mending. Five XP repairs min(5×2, 100) = 10 damage
        // in one call.
        worn.enchantments.add(class_1893.field_9101);
        player.equipment.put(class_1304.field_6174, worn);
        new class_1303(5).method_5694(player);
        return worn.method_7969();
    }

    @AfterEach
    void defaults() throws Exception {
        // With {}, every setting keeps its field default, because Gson starts from the no-argument
        // constructor.
        settings("{}");
    }

    @Test
    void startWritesDefaultSettings() throws Exception {
        // Without the file, onInitialize takes the branch that writes defaults.
        Files.delete(FILE);
        new TheRepairedTheOlder().onInitialize();
        // Gson's pretty printer puts a space after the colon.
        assertTrue(Files.readString(FILE).contains("\"Repair\": 0.1"));
        assertTrue(TheRepairedTheOlder.getConfig().Mending);
    }

    @Test
    void settingsSwitchActionsOff() throws Exception {
        settings("{\"Anvil\": false, \"Grind\": false, \"Craft\": false, \"Mending\": false}");
        // Keys left out of the file keep their defaults.
        assertEquals(0.1F, TheRepairedTheOlder.getConfig().Repair);
        assertFalse(anvil(sword(null, 0), sword(null, 0)).method_10545("repairone"));
        // With Grind off, the existing ismending tag stays on the output instead of being cleared.
        assertEquals(2, grind(sword("ismending", 2), sword(null, 0)).method_10550("ismending"));
        assertFalse(craft(sword(null, 0), sword(null, 0)).method_10545("repairone"));
        assertFalse(orb(sword(null, 0)).method_10545("ismending"));
    }

    @Test
    void anvilStagesBothCounts() {
        class_2487 output = anvil(sword("repairnumber", 2), sword(null, 0));
        // Each count is the input's repairnumber plus one: 2+1=3 for the first sword and 0+1=1 for
        // the second.
        assertEquals(3, output.method_10550("repairone"));
        assertEquals(1, output.method_10550("repairtwo"));
    }

    @Test
    void anvilOtherSecondItems() {
        // A second item with durability 0 counts as a material, so the count goes straight to
        // repairnumber: 2+1=3.
        assertEquals(3, anvil(sword("repairnumber", 2), new class_1799(new class_1792(0))).method_10550("repairnumber"));
        // An empty second slot acts as a rename and leaves the count at 2.
        assertEquals(2, anvil(sword("repairnumber", 2), class_1799.field_8037).method_10550("repairnumber"));
        // An enchanted book neither adds to the count nor stages anything.
        class_2487 book = anvil(sword("repairnumber", 2), new class_1799(new class_1772()));
        assertEquals(2, book.method_10550("repairnumber"));
        assertFalse(book.method_10545("repairone"));
        class_2487 untagged = anvil(sword(null, 0), new class_1799(SWORD));
        assertFalse(untagged.method_10545("repairtwo"));
        // A sword without tags stages only repairone, which pickUp settles as 1.
        assertEquals(1, pickUp(untagged).method_10550("repairone"));
    }

    @Test
    void grindstoneStagesCountsAndClearsMending() {
        // repairone = 0+1 for the first sword and repairtwo = 4+1 for the second, while the first
        // sword's ismending 2 is expected to be gone.
        class_2487 output = grind(sword("ismending", 2), sword("repairnumber", 4));
        assertEquals(1, output.method_10550("repairone"));
        assertEquals(5, output.method_10550("repairtwo"));
        assertFalse(output.method_10545("ismending"));
    }

    @Test
    void craftingTakesLastPairAndCopiesMending() {
        // The expectations put the second grid stack in the "one" keys (1+1=2, ismending 0) and
        // the first stack in the "two" keys (0+1=1, ismending 4).
        class_2487 result = craft(sword("ismending", 4), sword("repairnumber", 1));
        assertEquals(2, result.method_10550("repairone"));
        assertEquals(1, result.method_10550("repairtwo"));
        assertEquals(0, result.method_10550("ismendingone"));
        assertEquals(4, result.method_10550("ismendingtwo"));
    }

    @Test
    void pickUpSettlesEachPair() {
        Set<Integer> drawn = new HashSet<>();
        // 64 draws make it near certain that both staged counts, 3 and 1, appear if the pick
        // varies. Every draw must be one of them.
        for (int i = 0; i < 64; ++i) {
            class_2487 staged = new class_2487();
            staged.putAll(Map.of("repairone", 3, "repairtwo", 1, "ismendingone", 7, "ismendingtwo", 7));
            class_2487 settled = pickUp(staged);
            drawn.add(settled.method_10550("repairnumber"));
            assertEquals(7, settled.method_10550("ismending"));
            // The staging keys must all be gone once the counts are settled.
            assertEquals(Set.of("repairnumber", "ismending"), settled.keySet());
        }
        assertEquals(Set.of(1, 3), drawn);
    }

    @Test
    void maxDamageFallsWithRepairsAndMendings() throws Exception {
        settings("{\"Repair\": 0.25}");
        // 250 × (1 − 0.25 × 2) = 125.
        assertEquals(125, sword("repairnumber", 2).method_7936());
        class_1799 mended = sword("repairnumber", 2);
        mended.method_7969().method_10569("ismending", 3);
        // Three mendings take 3 more points: 125 − 3 = 122.
        assertEquals(122, mended.method_7936());
        // Four repairs would reach 250 × (1 − 1) = 0, and the expected floor is 1.
        assertEquals(1, sword("repairnumber", 4).method_7936());
        // A stack with no tags keeps the item's full 250.
        assertEquals(250, new class_1799(SWORD).method_7936());
    }

    @Test
    void mendingCountsEachRepairingCall() {
        class_1799 worn = sword(null, 0);
        orb(worn);
        // Each orb repairs 10 damage in one call and spends all 5 XP, so each orb raises ismending
        // by exactly one, from 1 to 2.
        assertEquals(2, orb(worn).method_10550("ismending"));
    }
}
