/*
 * After the anvil builds its output, records on the output's tag the repair counts carried by the
 * inputs, so the count can grow with each combine. When both inputs are the same item, each
 * input's repairnumber plus one goes into repairone and repairtwo, which ScreenHandlerMixin later
 * collapses into one repairnumber when the stack is set on the cursor. When the items differ and
 * the second slot is not empty, the first input's count plus one is written straight to
 * repairnumber. Nothing happens unless the config's Anvil flag is set.
 */
package com.norvatro.therepairedtheolder.mixin;

import com.norvatro.therepairedtheolder.TheRepairedTheOlder;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin extends class_4861 {

    public AnvilScreenHandlerMixin(@Nullable class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 screenHandlerContext) {
        super(type, syncId, playerInventory, screenHandlerContext);
    }

    //添加了什么功能：铁砧可合并修复次数
    @Inject(at = @At("RETURN"), method = "updateResult")
    private void injectUpdateResult(CallbackInfo info) {
        // Injected at RETURN, so the output slot already holds the result updateResult built; all
        // writes go onto that stack's existing tag and are skipped when it has none.
        if(TheRepairedTheOlder.getConfig().Anvil){
            //获取
            class_1799 itemstack = field_22480.method_5438(0);
            class_1799 itemstack1 = field_22480.method_5438(1);
            class_1799 itemstack2 = field_22479.method_5438(0);
            //第二个不能是附魔书，输出必须有nbt
            if (!(itemstack1.method_7909() instanceof class_1772) && itemstack != null && itemstack2 != null && itemstack2.method_7969() != null) {
                // If either input's method_7969 is null, only one key of the pair is written, and
                // ScreenHandlerMixin merges nothing unless both exist. Example: a first input with
                // repairnumber 2 and a second whose tag lacks the key give repairone 3 and
                // repairtwo 1.
                if(itemstack.method_7909() == itemstack1.method_7909()){
                    //两个物品分别设定修复次数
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
                }else if(!itemstack1.method_7960()){
                    //如果是继承的话，只需继承一个就行
                    if(itemstack.method_7969() != null){
                        // Only the first input's count carries over here; an empty second slot
                        // (method_7960) leaves the output untouched.
                        if(itemstack.method_7969().method_10545("repairnumber")){
                            itemstack2.method_7969().method_10569("repairnumber", itemstack.method_7969().method_10550("repairnumber") + 1);
                        }else{
                            itemstack2.method_7969().method_10569("repairnumber", 1);
                        }
                    }
                }
            }
        }
    }
}
