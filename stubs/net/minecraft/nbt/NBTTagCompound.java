// Stand-in for Minecraft 1.12.2's NBTTagCompound: named values. Missing keys read as 0, false or a
// new empty compound; the number getters convert between number types, as the game's do.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Values live in a plain map as Java numbers or tags, so nothing here can be written to or read
 * from a stream as the game's compound can.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> field_74784_a = new HashMap<>();

    public Set<String> func_150296_c() {
        return field_74784_a.keySet();
    }

    public boolean func_74764_b(String key) {
        return field_74784_a.containsKey(key);
    }

    public void func_74782_a(String key, NBTBase value) {
        field_74784_a.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        field_74784_a.put(key, value);
    }

    public void func_74772_a(String key, long value) {
        field_74784_a.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        field_74784_a.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        field_74784_a.put(key, (byte) (value ? 1 : 0));
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = field_74784_a.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    private Number number(String key) {
        Object value = field_74784_a.get(key);
        return value instanceof Number ? (Number) value : 0;
    }
}
