package app.melnevik.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The DAO of the to-do lists and their tasks. Writes go through the adapters and statements
 * (ToDoListWriteTask, ToDoTaskWriteTask, ListNameUpdateTask); queries are flows that run again
 * when their table changes (RoomQueryTask).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ToDoDaos {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> listInsertAdapter;
    public final EntityInsertionAdapter<Object> taskInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<Object> listDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Object> taskDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Object> listUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<Object> taskUpdateAdapter;
    /** Each takes the list name: delete its completed tasks, mark all complete, unmark all. */
    public final SharedSQLiteStatement deleteCompletedStatement;
    public final SharedSQLiteStatement markCompletedStatement;
    public final SharedSQLiteStatement markUncompletedStatement;

    public ToDoDaos(LinkUrlAndToDoListRoomDatabase database) {
        this.database = database;
        this.listInsertAdapter = new ToDoInsertAdapter(this, database, 0);
        this.taskInsertAdapter = new ToDoInsertAdapter(this, database, 1);
        this.listDeleteAdapter = new ToDoDeleteUpdateAdapter(database, 0);
        this.taskDeleteAdapter = new ToDoDeleteUpdateAdapter(database, 1);
        this.listUpdateAdapter = new ToDoDeleteUpdateAdapter(database, 2);
        this.taskUpdateAdapter = new ToDoDeleteUpdateAdapter(database, 3);
        this.deleteCompletedStatement = new ToDoCompleteStatement(database, 0);
        this.markCompletedStatement = new ToDoCompleteStatement(database, 1);
        this.markUncompletedStatement = new ToDoCompleteStatement(database, 2);
    }

    public Flow<List<ToDoList>> readAllLists() {
        return rows("ToDoList", RoomQueryTask.ALL_LISTS, RoomSQLiteQuery.acquire("Select * From ToDoList", 0));
    }

    /** The lists whose name matches pattern, a LIKE pattern such as "%milk%". */
    public Flow<List<ToDoList>> searchLists(String pattern) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * From ToDoList Where list Like ?", 1);
        query.bindString(1, pattern);
        return rows("ToDoList", RoomQueryTask.LIST_SEARCH, query);
    }

    /** The tasks of one list, in the order they were added. */
    public Flow<List<ToDoTask>> readTaskList(String list) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * From ToDoTask Where list_fk = ?", 1);
        query.bindString(1, list);
        return rows("ToDoTask", RoomQueryTask.TASKS, query);
    }

    private Flow rows(String table, int op, RoomSQLiteQuery query) {
        return CoroutinesRoom.createFlow(database, false, new String[]{table}, new RoomQueryTask(this, query, op));
    }
}
