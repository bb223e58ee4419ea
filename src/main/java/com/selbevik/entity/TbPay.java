/*
 * Bmob cloud object for one payment entry. It holds the device's Android ID, the reason and
 * details of the payment, a string snapshot of all user settings, and the payment time as a
 * BmobDate. Both constructors set the table name to TbPay, so an object maps to that table
 * whichever constructor builds it.
 */
package com.selbevik.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

public class TbPay extends BmobObject
{
    private String androidId;
    private String payReason;
    private String payInfo;
    private String allSettings; // 所有用户配置
    private BmobDate payTime;

    public TbPay()
    {
        this.setTableName("TbPay");
    }

    public String getAllSettings()
    {
        return allSettings;
    }

    public String getAndroidId()
    {
        return androidId;
    }

    public String getPayInfo()
    {
        return payInfo;
    }

    public String getPayReason()
    {
        return payReason;
    }

    public BmobDate getPayTime()
    {
        return payTime;
    }

    public void setAllSettings(String allSettings)
    {
        this.allSettings = allSettings;
    }

    public void setAndroidId(String androidId)
    {
        this.androidId = androidId;
    }

    public void setPayInfo(String payInfo)
    {
        this.payInfo = payInfo;
    }

    public void setPayReason(String payReason)
    {
        this.payReason = payReason;
    }

    public void setPayTime(BmobDate payTime)
    {
        this.payTime = payTime;
    }

    /**
     * super() runs BmobObject's constructor, not TbPay's no-argument one. The table name therefore
     * has to be set again at the end of this constructor.
     */
    public TbPay(String androidId, String payReason, String payInfo, String allSettings, BmobDate payTime)
    {
        super();
        this.androidId = androidId;
        this.payReason = payReason;
        this.payInfo = payInfo;
        this.allSettings = allSettings;
        this.payTime = payTime;
        this.setTableName("TbPay");
    }
}
