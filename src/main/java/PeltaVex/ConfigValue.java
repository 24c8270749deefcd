package PeltaVex;

/**
 * Static holders that readCongig fills once from the application properties.
 */
public class ConfigValue {

    public ConfigValue() {
    }
    static String AppNAme;
    static String AppVer;
    static String VenderName;
    static String SmId;
    static String OnOffPath;
    static String WwwPath;
    static String innerID;
    static int SmIdint;
}
