/*
 * After the grindstone computes its output from two inputs of the same item, stores each input's
 * repair count plus one in repairone and repairtwo on the output, as the anvil path does, and
 * deletes the output's ismending record. ScreenHandlerMixin later merges the repair pair when the
 * stack is set on the cursor. No mending pair is written, so the output keeps no mending count.
 * The Grind config flag enables it.
 */
package com.norvatro.therepairedtheolder.mixin;

import com.norvatro.therepairedtheolder.TheRepairedTheOlder;

import net.minecraft.class_1263;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3803.class)
public class GrindstoneScreenHandlerMixin {

    /**
     * Inventory whose slot 0 is read as the result.
     */
    @Shadow @Final private class_1263 field_16773;

    /**
     * Inventory whose slots 0 and 1 are read as the two inputs.
     */
    @Shadow @Final class_1263 field_16772;

    //添加了什么功能：磨石也可以合并两个物品的修复次数，但是不会被修复
    @Inject(at = @At("RETURN"), method = "updateResult")
    private void injectUpdateResult(CallbackInfo info) {
        if(TheRepairedTheOlder.getConfig().Grind){
            //先获取两个物品，再获取输出结果
            class_1799 itemstack = field_16772.method_5438(0);
            class_1799 itemstack1 = field_16772.method_5438(1);
            class_1799 itemstack2 = field_16773.method_5438(0);
            //不合理就不处理
            if (!(itemstack1.method_7909() instanceof class_1772) && itemstack != null && itemstack2 != null && itemstack2.method_7969() != null && itemstack.method_7909() == itemstack1.method_7909()) {
                //分别合并次数
                if(itemstack.method_7969() != null){
                    if(itemstack.method_7969().method_10545("repairnumber")){
                        itemstack2.method_7969().method_10569("repairone", itemstack.method_7969().method_10550("repairnumber") + 1);
                    }else{
                        itemstack2.method_7969().method_10569("repairone", 1);
                    }
                }
                if(itemstack1.method_7969() != null){
                    if(itemstack1.method_7969().method_10545("repairnumber")){
                        itemstack2.method_7969().method_10569("repairtwo", itemstack1.method_7969().method_10550("repairnumber") + 1);
                    }else{
                        itemstack2.method_7969().method_10569("repairtwo", 1);
                    }
                }
                //清除经验修复记录
                if(itemstack2.method_7969().method_10545("ismending")){
                    // With ismending gone, ItemStackMixin no longer subtracts mending repairs from
                    // this output's maximum.
                    itemstack2.method_7969().method_10551("ismending");
                }
            }
        }
    }
}
