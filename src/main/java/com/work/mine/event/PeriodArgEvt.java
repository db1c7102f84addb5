/*
 * Carries a chosen year as a String and a chosen week as an int, and is Serializable.
 */
package com.work.mine.event;

import java.io.Serializable;

public class PeriodArgEvt implements Serializable {
    public String selectedYear;//年
    public int selectedWeek;//周
}
