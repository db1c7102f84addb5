/*
 * Holds one user's profile as a flat set of public String fields with read-only getters and no
 * logic, so every value, including counts, levels and flags, arrives and leaves as text. Nothing
 * here validates, parses or defaults a field: anything unset is null, and callers that compare or
 * do arithmetic must handle null and parse first. With no setters, values can only be filled by
 * writing the fields directly.
 */
package com.work.mine.entity;

public class UserEbo {
    /**
     * The three path fields acardpath, bcardpath and ccardpath are kept separately, and nothing
     * ties them together, so code that fills one must fill the others itself.
     */
    public String acardpath;

    public String alldirectleadercode;

    public String alllike;

    public String allreginvitecode;

    public String bcardpath;

    /**
     * Each of BTC, ETH, LTC and USDT has the same trio of fields (address, addresspath and
     * walletoutaddress), so another currency needs all three plus their getters to follow the
     * pattern.
     */
    public String btcaddress;

    public String btcaddresspath;

    public String btcwalletoutaddress;

    public String ccardpath;

    public String certificationmark;

    public String createtime;

    public String directleadercode;

    public String ethaddress;

    public String ethaddresspath;

    public String ethwalletoutaddress;

    public String facecertificationmark;

    /**
     * fans and fansstr are independent Strings, so changing one leaves the other stale unless the
     * caller updates both.
     */
    public String fans;

    public String fansstr;

    public String follows;

    public String headportraitpath;

    public String invitecode;

    /**
     * isfollow is text rather than a boolean, so test it with equals against the expected value
     * and guard against null.
     */
    public String isfollow;

    public String level;

    public String loginpassword;

    public String ltcaddress;

    public String ltcaddresspath;

    public String ltcwalletoutaddress;

    public String name;

    public String nickname;

    public String onecertificationmark;

    public String onlineservice;

    public String papersnumber;

    public String phonenumber;

    public String reginvitecode;

    public String scancodeonoff;

    /**
     * The underscore in seq_id carries into its getter name, getSeq_id, so renaming the field also
     * renames the accessor that callers use.
     */
    public String seq_id;

    public String usdtaddress;

    public String usdtaddresspath;

    public String usdtwalletoutaddress;

    public String videosign;

    public String viewauthority;

    public String viplevel;

    /**
     * Every getter returns its field unchanged, with no copy, null check or fallback value.
     */
    public String getAcardpath() {
        return acardpath;
    }

    public String getAlldirectleadercode() {
        return alldirectleadercode;
    }

    public String getAlllike() {
        return alllike;
    }

    public String getAllreginvitecode() {
        return allreginvitecode;
    }

    public String getBcardpath() {
        return bcardpath;
    }

    public String getBtcaddress() {
        return btcaddress;
    }

    public String getBtcaddresspath() {
        return btcaddresspath;
    }

    public String getBtcwalletoutaddress() {
        return btcwalletoutaddress;
    }

    public String getCcardpath() {
        return ccardpath;
    }

    public String getCertificationmark() {
        return certificationmark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDirectleadercode() {
        return directleadercode;
    }

    public String getEthaddress() {
        return ethaddress;
    }

    public String getEthaddresspath() {
        return ethaddresspath;
    }

    public String getEthwalletoutaddress() {
        return ethwalletoutaddress;
    }

    public String getFacecertificationmark() {
        return facecertificationmark;
    }

    public String getFans() {
        return fans;
    }

    public String getFansstr() {
        return fansstr;
    }

    public String getFollows() {
        return follows;
    }

    public String getHeadportraitpath() {
        return headportraitpath;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public String getLevel() {
        return level;
    }

    public String getLoginpassword() {
        return loginpassword;
    }

    public String getLtcaddress() {
        return ltcaddress;
    }

    public String getLtcaddresspath() {
        return ltcaddresspath;
    }

    public String getLtcwalletoutaddress() {
        return ltcwalletoutaddress;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnecertificationmark() {
        return onecertificationmark;
    }

    public String getOnlineservice() {
        return onlineservice;
    }

    public String getPapersnumber() {
        return papersnumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getReginvitecode() {
        return reginvitecode;
    }

    public String getScancodeonoff() {
        return scancodeonoff;
    }

    public String getSeq_id() {
        return seq_id;
    }

    public String getUsdtaddress() {
        return usdtaddress;
    }

    public String getUsdtaddresspath() {
        return usdtaddresspath;
    }

    public String getUsdtwalletoutaddress() {
        return usdtwalletoutaddress;
    }

    public String getVideosign() {
        return videosign;
    }

    public String getViewauthority() {
        return viewauthority;
    }

    public String getViplevel() {
        return viplevel;
    }
}
