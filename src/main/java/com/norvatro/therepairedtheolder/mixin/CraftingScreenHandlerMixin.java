/*
 * After the crafting grid's result is computed, copies repair and mending counts from the
 * ingredients onto the result when two ingredients are the same item as the result. Each source's
 * repairnumber plus one, or 1 when absent, goes into repairone or repairtwo, and its ismending, or
 * 0, into ismendingone or ismendingtwo. ScreenHandlerMixin later picks one value of each pair when
 * the stack is set on the cursor. The Craft config flag turns this on.
 */
package com.norvatro.therepairedtheolder.mixin;

import com.norvatro.therepairedtheolder.TheRepairedTheOlder;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public class CraftingScreenHandlerMixin {
    //修复次数可以在合成中变多
    @Inject(at = @At("RETURN"), method = "updateResult")
    private static void injectUpdateResult(class_1703 handler, class_1937 world, class_1657 player, class_8566 craftingInventory, class_1731 resultInventory, CallbackInfo info) {
        if(TheRepairedTheOlder.getConfig().Craft){
            // Visits every ordered pair of slots 0 to 8, so each matching pair runs twice with
            // roles swapped and later writes overwrite earlier ones. Example: matching items only
            // in slots 0 and 1 end with repairone from slot 1 and repairtwo from slot 0, since
            // (1,0) runs after (0,1).
            for(int i = 0; i < 9; ++i){
                for(int j = 0; j < 9; ++j){
                    // Skipping i equal to j keeps one stack from being paired with itself.
                    if(i != j){
                        //获取合成材料
                        class_1799 itemstack = craftingInventory.method_5438(i);
                        class_1799 itemstack1 = craftingInventory.method_5438(j);
                        class_1799 itemstack2 = resultInventory.method_5438(0);
                        //两合成材料一样的等类型，输出结果合理的
                        if(itemstack.method_7909() == itemstack1.method_7909() && itemstack.method_7909() == itemstack2.method_7909() && itemstack2.method_7969() != null){
                            //先设置修复次数
                            if(itemstack.method_7969() != null){
                                if(itemstack.method_7969().method_10545("repairnumber")){
                                    itemstack2.method_7969().method_10569("repairone", itemstack.method_7969().method_10550("repairnumber") + 1);
                                }else{
                                    itemstack2.method_7969().method_10569("repairone", 1);
                                }
                                //设置是否修复
                                if(itemstack.method_7969().method_10545("ismending")){
                                    // ismending is copied as is, not incremented like
                                    // repairnumber; writing 0 when it is absent still completes
                                    // the pair so it can be merged.
                                    itemstack2.method_7969().method_10569("ismendingone", itemstack.method_7969().method_10550("ismending"));
                                }else{
                                    itemstack2.method_7969().method_10569("ismendingone", 0);
                                }
                            }
                            if(itemstack1.method_7969() != null){
                                if(itemstack1.method_7969().method_10545("repairnumber")){
                                    itemstack2.method_7969().method_10569("repairtwo", itemstack1.method_7969().method_10550("repairnumber") + 1);
                                }else{
                                    itemstack2.method_7969().method_10569("repairtwo", 1);
                                }
                                //设置是否修复
                                if(itemstack1.method_7969().method_10545("ismending")){
                                    itemstack2.method_7969().method_10569("ismendingtwo", itemstack1.method_7969().method_10550("ismending"));
                                }else{
                                    itemstack2.method_7969().method_10569("ismendingtwo", 0);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
