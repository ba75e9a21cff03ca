/*
 * After repairPlayerGears returns, adds one to the ismending count on the stack in the entry
 * returned by class_1890.method_24365 for class_1893.field_9101 and the class_1799::method_7986
 * predicate. ItemStackMixin subtracts that count from the maximum. Only the Mending config flag
 * enables it.
 */
package com.norvatro.therepairedtheolder.mixin;

import com.norvatro.therepairedtheolder.TheRepairedTheOlder;

import java.util.Map;

import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1303.class)
public class ExperienceOrbEntityMixin {
    //经验修复物品后，记录经验修复次数
    @Inject(at = @At("RETURN"), method = "repairPlayerGears")
    private static void injectRepairPlayerGears(class_1657 player, int amount, CallbackInfoReturnable<Integer> info) {
        if(TheRepairedTheOlder.getConfig().Mending){
            Map.Entry<class_1304, class_1799> entry = class_1890.method_24365(class_1893.field_9101, player, class_1799::method_7986);
            if (entry != null) {
                //获取物品
                class_1799 itemStack = entry.getValue();
                if(itemStack.method_7969() != null){
                    // An absent ismending becomes 1 and 4 becomes 5; no entry, or a null
                    // method_7969, records nothing.
                    itemStack.method_7969().method_10569("ismending", itemStack.method_7969().method_10545("ismending") ? itemStack.method_7969().method_10550("ismending") + 1 : 1);
                }
            }
        }
    }
}
