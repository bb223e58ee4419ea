/*
 * Serializable data holder for one card, with its index, title, content and a selection flag
 * behind plain getters and setters. Being Serializable lets it be put into a Bundle or Intent
 * extra as a whole.
 */
package com.selbevik.entity;

import java.io.Serializable;

public class CardBean implements Serializable
{
    private int cardIndex; // 卡片索引
    private String cardTitle; // 卡片标题
    private String cardContent; // 卡片内容
    /**
     * A new card starts out unselected (false) until setSelected is called.
     */
    private boolean isSelected; // 卡片当前是否被选中

    public String getCardContent()
    {
        return cardContent;
    }

    public int getCardIndex()
    {
        return cardIndex;
    }

    public String getCardTitle()
    {
        return cardTitle;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setCardContent(String cardContent)
    {
        this.cardContent = cardContent;
    }

    public void setCardIndex(int cardIndex)
    {
        this.cardIndex = cardIndex;
    }

    public void setCardTitle(String cardTitle)
    {
        this.cardTitle = cardTitle;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }
}
