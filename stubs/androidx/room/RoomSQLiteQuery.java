// Stand-in for androidx.room.RoomSQLiteQuery (Room not served): a SQL string with its bound arguments.
package androidx.room;

public class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    private RoomSQLiteQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.args = new Object[argumentCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql, argumentCount);
    }

    /** Binds SQL NULL to the 1-based [index]. */
    public void bindNull(int index) { args[index - 1] = null; }

    public void bindString(int index, String value) { args[index - 1] = value; }

    public void release() {}
}
