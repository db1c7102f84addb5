/**
 * Stand-in for IdentifyCardValidate of the WeBank face SDK (com.webank.facelight.tools): checks an
 * 18-digit PRC resident ID number (17 digits then a digit or X, a real birth date from 1900 to
 * today, the ISO 7064 MOD 11-2 check character). A valid number comes back unchanged; otherwise
 * the reason it is invalid.
 */
package com.webank.facelight.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IdentifyCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static String validate_effective(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return "身份证号码应为18位，前17位为数字，最后一位为数字或X";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (Integer.parseInt(id.substring(6, 10)) < 1900 || birth.after(new Date())) {
                return "身份证生日无效";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CHARS.charAt(sum % 11) != id.charAt(17)) {
            return "身份证校验码错误，不是合法的身份证号码";
        }
        return id;
    }
}
