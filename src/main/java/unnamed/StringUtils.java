package unnamed;

/**
 * String joins used by the save and gallery code.
 */
public class StringUtils {

    public static StringBuilder concat(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder builderOf(String a, String b) {
        return concat(a, b);
    }
}
