/**
 * Stand-in for ZxingConfig of the yzq zxing scanner (com.yzq.zxinglibrary.bean, not served): the
 * scanner screen's settings, passed to CaptureActivity as the "zxingConfig" extra.
 */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private int reactColor;
    /** The album/flash bar under the scan frame; the stand-in screen has none. */
    private boolean showbottomLayout = true;

    /** Colour resource of the scan frame's corners; the stand-in screen uses it for its button. */
    public int getReactColor() {
        return reactColor;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }
}
