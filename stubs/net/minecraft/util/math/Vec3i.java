// Stand-in for Minecraft 1.12.2's Vec3i: three whole coordinates, equal by value.
package net.minecraft.util.math;

public class Vec3i {
    private final int field_177962_a;
    private final int field_177960_b;
    private final int field_177961_c;

    public Vec3i(int x, int y, int z) {
        field_177962_a = x;
        field_177960_b = y;
        field_177961_c = z;
    }

    public int func_177958_n() {
        return field_177962_a;
    }

    public int func_177956_o() {
        return field_177960_b;
    }

    public int func_177952_p() {
        return field_177961_c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i && ((Vec3i) o).field_177962_a == field_177962_a && ((Vec3i) o).field_177960_b == field_177960_b
                && ((Vec3i) o).field_177961_c == field_177961_c;
    }

    @Override
    public int hashCode() {
        return (field_177960_b + field_177961_c * 31) * 31 + field_177962_a;
    }

    @Override
    public String toString() {
        // Gives "(x, y, z)" here, unlike Minecraft, whose text names the class and each axis, as
        // "BlockPos{x=1, y=2, z=3}".
        return "(" + field_177962_a + ", " + field_177960_b + ", " + field_177961_c + ")";
    }
}
