/*
 * Plain mutable holder pairing a play URL, position, review status and view with its TXVodPlayer
 * and a started flag.
 */
package com.work.mine.play;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class PlayerInfo {
    public String          playURL;
    public String          reviewstatus;
    public int             pos;
    public View            playerView;
    public boolean         isBegin;
    public TXVodPlayer vodPlayer;
}
