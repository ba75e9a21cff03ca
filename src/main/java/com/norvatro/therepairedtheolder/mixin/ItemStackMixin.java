package com.norvatro.therepairedtheolder.mixin;

import com.norvatro.therepairedtheolder.TheRepairedTheOlder;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin{
    @Shadow @Nullable public abstract class_2487 method_7969();

    @Shadow public abstract class_1792 method_7909();

    //添加了什么功能：修复次数越多，耐久上限越低
    @Inject(at = @At("HEAD"), method = "getMaxDamage", cancellable = true)
    public void injectGetMaxDamage(CallbackInfoReturnable<Integer> callbackInfoReturnable) {
        //有nbt才计算
        if(method_7969() != null && method_7909().method_7841() > 0){
            //两个标签：记录当时修复次数，以及经验修复的次数
            int repairNumber = method_7969().method_10545("repairnumber") ? method_7969().method_10550("repairnumber") : 0;
            // Stacks without a tag compound skip this and keep getMaxDamage's own result.
            // Otherwise the result is method_7841 scaled by 1 minus repairnumber times Repair,
            // truncated, then minus ismending, at least 1. For example, 250 with Repair 0.25 and 2 repairs
            // gives 125, and 3 mendings bring it to 122.
            callbackInfoReturnable.setReturnValue(Math.max(1, (int) (method_7909().method_7841() * (1.0F - repairNumber * TheRepairedTheOlder.getConfig().Repair)) - this.method_7969().method_10550("ismending")));
        }
    }
}
