/**
 * Stand-in for AndroidUtilCode 1.x RegexUtils (com.blankj.utilcode.util): Chinese ID card numbers,
 * 15 digits by pattern, 18 digits by pattern, province code and check digit.
 */
package com.blankj.utilcode.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class RegexUtils {

    private static final String ID_CARD15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
    private static final String ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    private RegexUtils() {
    }

    public static boolean isIDCard15(CharSequence input) {
        return input != null && input.toString().matches(ID_CARD15);
    }

    public static boolean isIDCard18Exact(CharSequence input) {
        if (input == null || !input.toString().matches(ID_CARD18)) return false;
        String id = input.toString();
        if (!PROVINCES.contains(id.substring(0, 2))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_DIGITS.charAt(sum % 11);
    }
}
