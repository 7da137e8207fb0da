/*
 * A plain mutable holder with no checks: the core sets what it has before it calls a pay adapter,
 * and anything left unset stays null, or 0.0 for the price.
 */
package com.drateno.sdk.adapter.entity;

/**
 * One order, as the SDK core hands it to a pay adapter; response is the game server's answer to it.
 */
public class ChannelPayInfo
{
    private String orderId;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * A double in string concatenation keeps its decimal, so the Alipay order extra shows a price
     * of 6 as amount=6.0.
     */
    private double productPrice;
    /**
     * In the Alipay tests it is JSON: a payString field carries the order string given to Alipay,
     * and an error field alone makes the adapter answer a launch error at once.
     */
    private String response;

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public String getProductDesc()
    {
        return productDesc;
    }

    public void setProductDesc(String productDesc)
    {
        this.productDesc = productDesc;
    }

    public double getProductPrice()
    {
        return productPrice;
    }

    public void setProductPrice(double productPrice)
    {
        this.productPrice = productPrice;
    }

    public String getResponse()
    {
        return response;
    }

    public void setResponse(String response)
    {
        this.response = response;
    }
}
