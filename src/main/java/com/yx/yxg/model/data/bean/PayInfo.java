/*
 * Plain data object for a purchasable option, whose main constructor derives a summary text from
 * its position and price.
 */
package com.yx.yxg.model.data.bean;

public class PayInfo {
    public String id;

    public String tag;
    public int tagLevel;

    public int position;
    public String name;
    public String summary;

    public float price;
    public float oldPrice;
    public boolean isSelect =false;

    public PayInfo(int position, String name, float price) {

        this.position = position;
        this.name = name;
        this.price = price;

        // Position 1 divides the price by 12 and position 2 by 6 to give a monthly figure, e.g.
        // 120 at position 1 gives 10.0 per month; position 3 uses the price unchanged; any other
        // position gets a fixed text.
        if (position ==1){
            summary = "" + price / 12 + "元/月";
        } else if (position ==2){
            summary = "" + price / 6 + "元/月";
        } else if (position ==3){
            summary=price+"元/月";
        } else{
            summary="永久使用";
        }
    }

    /**
     * Leaves every field at its default, so summary stays null.
     */
    public PayInfo() {

    }
}
