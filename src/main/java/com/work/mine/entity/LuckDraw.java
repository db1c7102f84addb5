/*
 * Holds one tips String with a getter and no other state.
 */
package com.work.mine.entity;

public class LuckDraw {

    public String tips;

    public String getTips() {
        return tips;
    }
}
