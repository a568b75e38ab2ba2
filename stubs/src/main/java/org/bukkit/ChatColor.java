// Stand-in of the Bukkit server API (not the real API): colour code translation.
package org.bukkit;

public final class ChatColor {
    public static final char COLOR_CHAR = '\u00a7';
    private static final String CODES = "0123456789abcdefklmnor";

    private ChatColor() {
    }

    /** altColorChar followed by a colour or format code becomes the section sign and the code in lower case. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i < text.length - 1; i++) {
            char code = Character.toLowerCase(text[i + 1]);
            if (text[i] == altColorChar && CODES.indexOf(code) >= 0) {
                text[i] = COLOR_CHAR;
                text[++i] = code;
            }
        }
        return new String(text);
    }
}
