/*
 * Holds per-currency balances and their tobgy counterparts as Strings, which keeps decimals such
 * as 0.02406943 exact until a caller parses them; the sample shows that values may be negative.
 */
package com.work.mine.entity;

import com.google.gson.annotations.SerializedName;

public class WalletBalance {

    /**
     * BGY : -2096
     * BGY-OTC : 139.17377838307602
     * BTC : 0.02406943
     * ETH : 0.00000000000000000
     * LTC : 0.00000000
     * USDT : -1117.45255054
     * btctobgy : 0.002406943
     * ethtobgy : 0
     * ltctobgy : 0
     * usdttobgy : -111.745255
     */

    public String BGY;

    /**
     * The key BGY-OTC contains a hyphen, which no Java field name can hold, so Gson maps it to
     * BGYOTC through this annotation; without the annotation, that field would stay null.
     */
    @SerializedName("BGY-OTC")
    public String BGYOTC;

    public String BTC;

    public String ETH;

    public String LTC;

    public String USDT;

    public String btctobgy;

    public String ethtobgy;

    public String ltctobgy;

    public String usdttobgy;

    public String getBGY() {
        return BGY;
    }

    public String getBGYOTC() {
        return BGYOTC;
    }

    public String getBTC() {
        return BTC;
    }

    public String getBtctobgy() {
        return btctobgy;
    }

    public String getETH() {
        return ETH;
    }

    public String getEthtobgy() {
        return ethtobgy;
    }

    public String getLTC() {
        return LTC;
    }

    public String getLtctobgy() {
        return ltctobgy;
    }

    public String getUSDT() {
        return USDT;
    }

    public String getUsdttobgy() {
        return usdttobgy;
    }
}
