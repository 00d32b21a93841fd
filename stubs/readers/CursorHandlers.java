// Stand-in for the data transport's cursor readers (package-private in transport-runtime): kind 4 joins the "bytes" column of every row, in cursor order, into one payload.
package readers;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

public final class CursorHandlers implements io.reactivex.functions.Function<Object, Object> {
    public final int kind;

    public CursorHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }
}
