/*
 * Before any stack is set on the cursor, collapses the paired keys written by the anvil,
 * grindstone and crafting mixins into single repairnumber and ismending values. Each pair is
 * resolved on its own and only when both halves exist; a lone half stays on the tag. It runs
 * whatever the config flags say.
 */
package com.norvatro.therepairedtheolder.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public class ScreenHandlerMixin {
    //物品被放到鼠标上时，记录合并的值
    @Inject(at = @At("HEAD"), method = "setCursorStack")
    public void injectSetCursorStack(class_1799 stack, CallbackInfo info) {
        // Math.random() below 0.5 takes the first half: repairone 3 and repairtwo 1 give
        // repairnumber 3 or 1 with equal odds. The halves are then removed so a later cursor set
        // does not pick again.
        if(stack.method_7969() != null){
            //则采取合并逻辑
            if(stack.method_7969().method_10545("repairone") && stack.method_7969().method_10545("repairtwo")){
                //修复次数在两个记录中随机取其一
                stack.method_7969().method_10569("repairnumber", Math.random() < 0.5 ? stack.method_7969().method_10550("repairone") : stack.method_7969().method_10550("repairtwo"));
                //删除存储容器
                stack.method_7969().method_10551("repairone");
                stack.method_7969().method_10551("repairtwo");
            }
            //经验修复次数同样随机取其一
            if(stack.method_7969().method_10545("ismendingone") && stack.method_7969().method_10545("ismendingtwo")){
                stack.method_7969().method_10569("ismending", Math.random() < 0.5 ? stack.method_7969().method_10550("ismendingone") : stack.method_7969().method_10550("ismendingtwo"));
                //删除存储容器
                stack.method_7969().method_10551("ismendingone");
                stack.method_7969().method_10551("ismendingtwo");
            }
        }
    }
}
