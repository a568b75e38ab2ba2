/*
 * Reads lang.yml from the plugin folder once, the first time this class is used, and keeps its
 * messages as static strings with each "&" turned into the section sign that marks colour codes.
 */
package belmefen.okev.pvppr.file;

import java.util.List;

public class Lang {
    /**
     * Must be declared first, because the static fields below are set in order and read from it.
     */
    public static FileBuilder lang = new FileBuilder("plugins//PvPPointsReloaded//", "lang.yml");
    /**
     * Each key must be present, because a missing one gives null and the replace call throws, so
     * the class fails to load; "&cHi" becomes "§cHi". The class must first be used only after
     * lang.yml exists.
     */
    public static String Prefix = lang.getString("Prefix").replace("&", "\u00a7");
    public static String NoPerms = lang.getString("NoPerms").replace("&", "\u00a7");
    public static String Reload = lang.getString("Reload").replace("&", "\u00a7");
    public static String PlayerNoExists = lang.getString("PlayerNoExists").replace("&", "\u00a7");
    public static String NoConfig = lang.getString("NoConfig").replace("&", "\u00a7");
    public static String EarnPoints = lang.getString("EarnPoints").replace("&", "\u00a7");
    public static String LostPoints = lang.getString("LostPoints").replace("&", "\u00a7");
    public static String Updating = lang.getString("Updating").replace("&", "\u00a7");
    public static String Updated = lang.getString("Updated").replace("&", "\u00a7");
    public static String PointsAdded = lang.getString("PointsAdded").replace("&", "\u00a7");
    public static String PointsRemoved = lang.getString("PointsRemoved").replace("&", "\u00a7");
    public static String PointsSet = lang.getString("PointsSet").replace("&", "\u00a7");
    public static String PointsReset = lang.getString("PointsReset").replace("&", "\u00a7");
    public static String InvalidArgs = lang.getString("InvalidArgs").replace("&", "\u00a7");

    /**
     * Lists are kept without colour conversion, and a missing key gives an empty list.
     */
    public static List<String> Help = lang.getStringList("Help");
    public static List<String> Admin = lang.getStringList("Admin");
    public static List<String> AdminPoints = lang.getStringList("AdminPoints");
    public static List<String> Points = lang.getStringList("Points");
    public static List<String> PointsOtherPlayers = lang.getStringList("PointsOtherPlayers");
}
