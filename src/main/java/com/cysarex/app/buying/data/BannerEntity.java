/*
 * Plain data holder for one banner entry, with public fields only.
 */
package com.cysarex.app.buying.data;

public class BannerEntity {
    public String aname;
    public String url;
    public int acid;
    public int aid;
    public String atturl;

}
