package common.text.builder.util;

public class StringBuilders {

    /** A StringBuilder starting with s. */
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
