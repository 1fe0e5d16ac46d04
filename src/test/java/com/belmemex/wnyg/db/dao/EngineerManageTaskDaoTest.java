/*
 * Exercises EngineerManageTaskDao_Impl through TaskDatabase, a RoomDatabase subclass that is
 * implemented in the neighbouring _Impl class. Every test instance builds the same named file with
 * main-thread queries allowed. @After closes whichever instance db holds at the end, including one
 * reopened in the middle of a test.
 */
package com.belmemex.wnyg.db.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.belmemex.wnyg.db.entity.EngineerManageTaskBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The engineering task cache (EngineerManageTaskDao_Impl) in a database file holding the
 * EngineerManageTaskBean table as StaffDatabase creates it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineerManageTaskDaoTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * A field initializer, so the database exists before each test body runs. It is not final
     * because the reopen test replaces it.
     */
    private TaskDatabase db = open();

    private TaskDatabase open() {
        return Room.databaseBuilder(app, TaskDatabase.class, "engineer_task_test.db").allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private static EngineerManageTaskBean task(String taskId, String equipmentId, String userId) {
        // Builds one row keyed by taskId and equipmentId, and derives the name, JSON and recordId
        // from them. For example, ("T1", "E1", "u1") gives "Pump E1", {"taskId":"T1"} and "r-E1".
        return EngineerManageTaskBean.Companion.newInstance(taskId, equipmentId, "Pump " + equipmentId, "1", "{\"taskId\":\"" + taskId + "\"}", userId, 0, "r-" + equipmentId, "1");
    }

    @Test
    public void savedTaskIsReadBackAfterReopen() {
        db.dao().insert(task("T1", "E1", "u1"));
        // Closing and reopening makes the reads that follow come from the file.
        db.close();

        db = open();
        List<EngineerManageTaskBean> rows = db.dao().getTaskList("u1", "T1");
        assertEquals(1, rows.size());
        EngineerManageTaskBean row = rows.get(0);
        assertEquals("E1", row.getEquipmentId());
        assertEquals("Pump E1", row.getEquipmentName());
        assertEquals("{\"taskId\":\"T1\"}", row.getTaskJson());
        assertEquals("r-E1", row.getRecordId());
        assertEquals("E1", db.dao().getTask("u1", "T1", "E1").getEquipmentId());
    }

    /** The cache job drops other users' rows on login and keeps the current user's. */
    @Test
    public void delNoUserTaskKeepsOnlyTheGivenUsersRows() {
        db.dao().insert(task("T1", "E1", "u1"));
        db.dao().insert(task("T1", "E2", "u1"));
        // This row reuses E1 under another task and another user. Because the primary key is
        // (taskId, equipmentId), all three rows can coexist.
        db.dao().insert(task("T2", "E1", "u2"));

        db.dao().delNoUserTask("u1");

        assertEquals(2, db.dao().getAllTaskList("u1").size());
        assertEquals(0, db.dao().getAllTaskList("u2").size());
        assertEquals(2, db.dao().getUnSubmitTaskList("u1", 0).size());
    }

    /**
     * Room's builder finds the implementation by name: the nested class path joined by underscores
     * plus _Impl, which gives EngineerManageTaskDaoTest_TaskDatabase_Impl.
     */
    public abstract static class TaskDatabase extends RoomDatabase {
        abstract EngineerManageTaskDao dao();
    }
}
