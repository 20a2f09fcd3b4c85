// Stand-in for the channel SDK, which no registry serves: only the members that the game calls.
package com.quicksdk.entity;

public class OrderInfo {
    private String goodsName;
    private String cpOrderID;
    private int count;
    private double amount;
    private String goodsID;
    private String goodsDesc;
    private double price;
    private String extrasParams;

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
    public void setCount(int count) { this.count = count; }
    public void setAmount(double amount) { this.amount = amount; }
    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public void setPrice(double price) { this.price = price; }
    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }

    public String getCpOrderID() { return cpOrderID; }
    public int getCount() { return count; }
    public double getAmount() { return amount; }
}
