// Stand-in for the Bmob SDK's BmobDate: a date column value, kept as "yyyy-MM-dd HH:mm:ss" text.
package cn.bmob.v3.datatype;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BmobDate {

    private String iso;

    public BmobDate(Date date) {
        this.iso = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
