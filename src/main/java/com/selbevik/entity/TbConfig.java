/*
 * Bmob cloud object carrying app settings. It holds the package name, the newest version code with
 * its update message, download link and force flag, the trial length in days, the price, charge
 * contact info, share text, and whether charging is on. The fields are plain values with getters
 * and setters and no logic between them.
 */
package com.selbevik.entity;

import cn.bmob.v3.BmobObject;

public class TbConfig extends BmobObject
{
    private String package_name;
    private int new_version_code;
    private String update_message;
    private String download_url;
    /**
     * The getter is named isIs_force_update because the boolean field itself already starts with
     * is_.
     */
    private boolean is_force_update;
    /**
     * Counted in whole days as an int; it is 0 on a newly constructed object.
     */
    private int trial_days;
    /**
     * An int with no unit stated in this class.
     */
    private int price;
    private String charge_contact_info;
    private String share_content;
    /**
     * Defaults to false on a new object; its getter is isWhether_to_charge.
     */
    private boolean whether_to_charge;

    public String getCharge_contact_info()
    {
        return charge_contact_info;
    }

    public String getDownload_url()
    {
        return download_url;
    }

    public int getNew_version_code()
    {
        return new_version_code;
    }

    public String getPackage_name()
    {
        return package_name;
    }

    public int getPrice()
    {
        return price;
    }

    public String getShare_content()
    {
        return share_content;
    }

    public int getTrial_days()
    {
        return trial_days;
    }

    public String getUpdate_message()
    {
        return update_message;
    }

    public boolean isIs_force_update()
    {
        return is_force_update;
    }

    public boolean isWhether_to_charge()
    {
        return whether_to_charge;
    }

    public void setCharge_contact_info(String charge_contact_info)
    {
        this.charge_contact_info = charge_contact_info;
    }

    public void setDownload_url(String download_url)
    {
        this.download_url = download_url;
    }

    public void setIs_force_update(boolean is_force_update)
    {
        this.is_force_update = is_force_update;
    }

    public void setNew_version_code(int new_version_code)
    {
        this.new_version_code = new_version_code;
    }

    public void setPackage_name(String package_name)
    {
        this.package_name = package_name;
    }

    public void setPrice(int price)
    {
        this.price = price;
    }

    public void setShare_content(String share_content)
    {
        this.share_content = share_content;
    }

    public void setTrial_days(int trial_days)
    {
        this.trial_days = trial_days;
    }

    public void setUpdate_message(String update_message)
    {
        this.update_message = update_message;
    }

    public void setWhether_to_charge(boolean whether_to_charge)
    {
        this.whether_to_charge = whether_to_charge;
    }

}
