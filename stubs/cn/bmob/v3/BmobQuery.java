// Stand-in for the Bmob SDK's BmobQuery: finds rows of one table kept on this device (see Bmob),
// filtered by equality, sorted by one column and limited, as the listener's row type.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {

    private final String tableName;
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private String order;
    /** The service answers 10 rows unless a limit is set. */
    private int limit = 10;

    /**
     * Queries the table named after the listener's row type.
     */
    public BmobQuery() {
        this(null);
    }

    public BmobQuery(String tableName) {
        this.tableName = tableName;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    /**
     * Sorts by one column, descending when the key starts with "-".
     */
    public BmobQuery<T> order(String key) {
        this.order = key;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public void findObjects(final FindListener<T> listener) {
        final BmobException error = Bmob.checkReady();
        if (error != null) {
            Bmob.answer(() -> listener.done(null, error));
            return;
        }
        Type rowType = rowType(listener);
        String table = tableName != null ? tableName : ((Class<?>) rowType).getSimpleName();

        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : Bmob.readTable(table)) {
            if (matches(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        if (order != null) {
            final boolean descending = order.startsWith("-");
            final String key = descending ? order.substring(1) : order;
            Comparator<JsonObject> byKey = (a, b) -> compareValues(a.get(key), b.get(key));
            if (descending) {
                // Newer rows first among equal values.
                Collections.reverse(rows);
                byKey = Collections.reverseOrder(byKey);
            }
            Collections.sort(rows, byKey);
        }

        final List<T> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (found.size() >= limit) {
                break;
            }
            T item = Bmob.GSON.fromJson(row, rowType);
            found.add(item);
        }
        Bmob.answer(() -> listener.done(found, null));
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, Object> entry : equalTo.entrySet()) {
            JsonElement actual = row.has(entry.getKey()) ? row.get(entry.getKey()) : JsonNull.INSTANCE;
            if (!actual.equals(Bmob.GSON.toJsonTree(entry.getValue()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Numbers compare as numbers, everything else as text; missing values come first.
     */
    private static int compareValues(JsonElement a, JsonElement b) {
        boolean aMissing = a == null || a.isJsonNull();
        boolean bMissing = b == null || b.isJsonNull();
        if (aMissing || bMissing) {
            return aMissing == bMissing ? 0 : (aMissing ? -1 : 1);
        }
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()
                && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return text(a).compareTo(text(b));
    }

    private static String text(JsonElement value) {
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * The T of the listener's FindListener<T> superclass, e.g. TbConfig for
     * class UpdateCheckListener extends FindListener<TbConfig>.
     */
    private static Type rowType(FindListener<?> listener) {
        Class<?> type = listener.getClass();
        while (type.getSuperclass() != FindListener.class) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
