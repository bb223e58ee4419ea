/*
 * Bmob cloud object for one problem report, holding its text, the device details, the sender's
 * contact and the report time.
 */
package com.selbevik.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

public class TbProblemFeedback extends BmobObject
{
    private String content;
    private String deviceInfo;
    private String contact;
    /**
     * Uses BmobDate, Bmob's own date type, rather than java.util.Date.
     */
    private BmobDate feedbackTime;

    public TbProblemFeedback()
    {
        // Only this no-argument constructor sets the table name TbProblemFeedback.
        this.setTableName("TbProblemFeedback");
    }

    public String getContact()
    {
        return contact;
    }

    public String getContent()
    {
        return content;
    }

    public String getDeviceInfo()
    {
        return deviceInfo;
    }

    public BmobDate getFeedbackTime()
    {
        return feedbackTime;
    }

    public void setContact(String contact)
    {
        this.contact = contact;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setDeviceInfo(String deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }

    public void setFeedbackTime(BmobDate feedbackTime)
    {
        this.feedbackTime = feedbackTime;
    }

    /**
     * Fills all four fields and leaves the table name to BmobObject's own constructor.
     */
    public TbProblemFeedback(String content, String deviceInfo, String contact, BmobDate feedbackTime)
    {
        super();
        this.content = content;
        this.deviceInfo = deviceInfo;
        this.contact = contact;
        this.feedbackTime = feedbackTime;
    }
}
