/*
 * Plain data holder for one generation record tied to a name list. It holds the record's date, a
 * remark, the list's index and label, the counts and name strings for the generated and the not
 * yet generated parts of the list, the single name generated this time, and a selection flag.
 * Nothing here keeps the counts consistent with each other or with the name strings. Callers set
 * each field separately.
 */
package com.selbevik.entity;

public class Record
{
    /**
     * The id is a long and stays 0 until setId is called; no code here assigns it.
     */
    private long id;
    private String date; // 产生记录的日期
    private String remark; // 备注
    private int nameListIndex; // 名单索引
    private String nameListLabel; // 名单标签
    private int totalAmount; // 名单中一共有多少个人名
    private int allGeneratedAmount; // 名单中总共生成了多少个人名
    /**
     * All generated names are kept in one String rather than a list; how the names are joined is
     * left to the caller.
     */
    private String allGeneratedNames; // 名单中创建的所有人名
    private int remainingAmount; // 名单中剩余多少人未生成
    private String remainingNames; // 名单中剩余未生成的人名
    private boolean isSelected; // 当前是否被选中
    /**
     * Holds only the latest single name, separately from the accumulated allGeneratedNames.
     */
    private String thisTimeGeneratedSingleName; // 这次生成的单人姓名

    public int getAllGeneratedAmount()
    {
        return allGeneratedAmount;
    }

    public String getAllGeneratedNames()
    {
        return allGeneratedNames;
    }

    public String getDate()
    {
        return date;
    }

    public long getId()
    {
        return id;
    }

    public int getNameListIndex()
    {
        return nameListIndex;
    }

    public String getNameListLabel()
    {
        return nameListLabel;
    }

    public int getRemainingAmount()
    {
        return remainingAmount;
    }

    public String getRemainingNames()
    {
        return remainingNames;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getThisTimeGeneratedSingleName()
    {
        return thisTimeGeneratedSingleName;
    }

    public int getTotalAmount()
    {
        return totalAmount;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setAllGeneratedAmount(int allGeneratedAmount)
    {
        this.allGeneratedAmount = allGeneratedAmount;
    }

    public void setAllGeneratedNames(String allGeneratedNames)
    {
        this.allGeneratedNames = allGeneratedNames;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setNameListIndex(int nameListIndex)
    {
        this.nameListIndex = nameListIndex;
    }

    public void setNameListLabel(String nameListLabel)
    {
        this.nameListLabel = nameListLabel;
    }

    public void setRemainingAmount(int remainingAmount)
    {
        this.remainingAmount = remainingAmount;
    }

    public void setRemainingNames(String remainingNames)
    {
        this.remainingNames = remainingNames;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public void setThisTimeGeneratedSingleName(String thisTimeGeneratedSingleName)
    {
        this.thisTimeGeneratedSingleName = thisTimeGeneratedSingleName;
    }

    public void setTotalAmount(int totalAmount)
    {
        this.totalAmount = totalAmount;
    }
}
