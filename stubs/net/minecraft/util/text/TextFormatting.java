// Stand-in for Minecraft 1.12.2's TextFormatting: the formatting codes that the mod's texts use.
package net.minecraft.util.text;

public enum TextFormatting {
    GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), UNDERLINE('n'), RESET('r');

    private final String field_96303_A;

    TextFormatting(char code) {
        field_96303_A = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return field_96303_A;
    }
}
