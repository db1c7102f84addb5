/**
 * Stand-in for ITXVodPlayListener of Tencent LiteAV (com.tencent.rtmp): receives a TXVodPlayer's
 * play events (codes as in TXLiveConstants, e.g. 2013 prepared, 2004 begin, 2006 end) and network
 * status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
