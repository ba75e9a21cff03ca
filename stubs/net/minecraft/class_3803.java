// Stand-in for Minecraft's GrindstoneScreenHandler (class_3803): the result copies the first filled input.
package net.minecraft;

public class class_3803 extends class_1703 {
    public final class_1263 field_16773 = new class_1731();
    public final class_1263 field_16772 = new class_1277(2);

    public void method_16695() {
        class_1799 first = !field_16772.method_5438(0).method_7960() ? field_16772.method_5438(0) : field_16772.method_5438(1);
        field_16773.method_5447(0, first.method_7960() ? first : first.method_7972());
    }
}
