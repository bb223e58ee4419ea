// Stand-in for the Bmob SDK's BmobObject: the base of a table row. save() keeps the object's
// fields as a new row of its table on this device (see Bmob).
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BmobObject {

    private String objectId;
    private String createdAt;
    private String updatedAt;
    private transient String tableName;

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * The table set with setTableName, otherwise the class's simple name.
     */
    public String getTableName() {
        return tableName != null ? tableName : getClass().getSimpleName();
    }

    public void save(final SaveListener<String> listener) {
        final BmobException error = Bmob.checkReady();
        if (error == null) {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            createdAt = now;
            updatedAt = now;
            synchronized (Bmob.class) {
                JsonArray rows = Bmob.readTable(getTableName());
                rows.add(Bmob.GSON.toJsonTree(this));
                Bmob.writeTable(getTableName(), rows);
            }
        }
        final String result = error == null ? objectId : null;
        Bmob.answer(() -> listener.done(result, error));
    }
}
